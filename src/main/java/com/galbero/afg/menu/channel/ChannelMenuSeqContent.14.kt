package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.seq.onCenterFreqClick
import com.galbero.fgen.main.menu.content.seq.onIqPowerClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

/**
 * Emits two separate children, a title box and an editable value, tagged with layoutId so the
 * enclosing layout can place each one. Both are tinted with the sequence's channel color.
 */
@Composable
private fun SeqCenterFreqTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_CENTER_FREQ_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // The sequence's own channelID drives both the color and the focus match against menuFocus.
    val channelID = sequenceParamWrapper.param.channelID
    val itemColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Focused only when this widget is selected and the menu focus is on this channel
    val isFocused = selectedWidget == uiWidgetType && menuFocus == channelID

    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Availability is null before the LiveData first emits, and null counts as disabled. That dims
    // the title to half alpha and passes enable = false to the click modifier.
    val isEnable = isChannelAvailable?.let { isAvailable(it) } ?: false

    Box(
        modifier = Modifier
            .layoutId("centerFreqTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (isEnable) 1.0f else 0.5f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_advance_iq_center),
            style = primaryTitleTextStyle.copy(color = itemColor)
        )
    }

    val isDigitEdit by channelParamWrapper.isInDigitEditMode.observeAsState()
    // The digit-edit flag is held per channel, so it is gated by focus. Otherwise every digit
    // widget on this channel would show the digit cursor at once.
    val isInDigitEdit = isFocused && (isDigitEdit == true)
    // selectDigit falls back to 0 below while the LiveData has not emitted yet.
    val selectDigit by sequenceParamWrapper.centerFreq.selectDigit.observeAsState()
    val centerFreqValue by sequenceParamWrapper.centerFreq.value.observeAsState()
    DigitSelectionAndOperationText(
        text = pairToString(centerFreqValue),
        modifier = Modifier
            .layoutId("centerFreqEdit")
            .primaryMenuWidgetBackground(isFocused, isEnable, itemColor)
            .clickableWithSelectChannel(
                enable = isEnable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetType = uiWidgetType,
            ) {
                onCenterFreqClick(sequenceParamWrapper)
            },
        style = galberoTextStyle(utilityParamWrapper),
        isInDigitEdit = isInDigitEdit,
        selectDigit = selectDigit ?: 0,
        digitColor = itemColor,
        itemIsSmallUnit = isUnitSmall(utilityParamWrapper)
    )
}

/**
 * Same structure as SeqCenterFreqTitleAndEdit but for IQ power. Any change to focus, enable or
 * edit handling should be made in both.
 */
@Composable
private fun IqPowerTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_IQ_POWER_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val itemColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Focused only when this widget is selected and the menu focus is on this channel
    val isFocused = selectedWidget == uiWidgetType && menuFocus == channelID

    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // As for center frequency, a null availability counts as disabled.
    val isEnable = isChannelAvailable?.let { isAvailable(it) } ?: false

    Box(
        modifier = Modifier
            .layoutId("iqPowerTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (isEnable) 1.0f else 0.5f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_advance_iq_power),
            style = primaryTitleTextStyle.copy(color = itemColor)
        )
    }

    val isDigitEdit by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Edit mode shows only on the focused widget, because the flag is shared across the channel.
    val isInDigitEdit = isFocused && (isDigitEdit == true)
    val selectDigit by sequenceParamWrapper.iqPower.selectDigit.observeAsState()
    val iqPowerValue by sequenceParamWrapper.iqPower.value.observeAsState()
    DigitSelectionAndOperationText(
        text = pairToString(iqPowerValue, 1),
        modifier = Modifier
            .layoutId("iqPowerEdit")
            .primaryMenuWidgetBackground(isFocused, isEnable, itemColor)
            .clickableWithSelectChannel(
                enable = isEnable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetType = uiWidgetType,
            ) {
                onIqPowerClick(sequenceParamWrapper)
            },
        style = galberoTextStyle(utilityParamWrapper),
        isInDigitEdit = isInDigitEdit,
        selectDigit = selectDigit ?: 0,
        digitColor = itemColor,
        itemIsSmallUnit = isUnitSmall(utilityParamWrapper)
    )
}
