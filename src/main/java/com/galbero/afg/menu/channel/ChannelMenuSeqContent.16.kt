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
import com.galbero.fgen.main.menu.content.seq.onBitRateClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.getPrimaryTitleTextStyle
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

// Bit rate and baud rate title-and-edit widgets of the channel menu sequence content.

@Composable
private fun PrbsSampleRateTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_BIT_RATE_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelId: Int = sequenceParamWrapper.param.channelID
    val color = getChannelColor(channelId)
    
    /** focus **/
    val focusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // The edit widget counts as focused only when it is the channel's selected widget and the menu
    // focus is on this same channel. Either condition alone is not enough.
    val focus = selectedWidget == uiWidgetType && focusChannel == channelId
    
    /** available **/
    val availability by channelParamWrapper.isChannelAvailable().observeAsState()
    // A null availability, as before the first emission, counts as unavailable, so the widgets
    // render dimmed until the state arrives.
    val available = availability?.isAvailable == true
    
    // The layoutId strings are how the enclosing layout finds these widgets, so they must stay in
    // step with it.
    Box(
        modifier = Modifier
            .layoutId("bitRateTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (available) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_advance_list_bit_rate),
            style = getPrimaryTitleTextStyle().copy(color = color)
        )
    }
    
    val digitEdit by channelParamWrapper.isInDigitEditMode().observeAsState()
    // Digit editing shows only while this widget has focus. Edit mode on another widget leaves
    // this text plain.
    val digitEditEnable = focus && digitEdit == true
    // Before the first emission, the selected digit falls back to 0.
    val sampleRateData by sequenceParamWrapper.prbsSampleRate.selectDigit.observeAsState()
    val sampleRateText by sequenceParamWrapper.prbsSampleRate.value.observeAsState()
    DigitSelectionAndOperationText(
        text = sampleRateText.pairToString(),
        modifier = Modifier
            .layoutId("bitRateEdit")
            .primaryMenuWidgetBackground(
                focus = focus,
                channelColor = color,
                enable = available
            )
            .clickableWithSelectChannel(
                available,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType,
            ) {
                onBitRateClick(sequenceParamWrapper)
            },
        textSize = utilityParamWrapper.galberoTextStyle(),
        digitEdit = digitEditEnable,
        selectDigit = sampleRateData ?: 0,
        background = color,
        forceEditValueDisplay = isUnitSmall(utilityParamWrapper)
    )
}

/**
 * The baud rate pair is display-only, whatever the channel state: the title is always at half
 * alpha, the background is never focused or enabled, digit edit is off, and there is no click
 * handler.
 */
@Composable
private fun SeqBaudRateTitleAndEdit(
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val color = getChannelColor(sequenceParamWrapper.param.channelID)
    Box(
        modifier = Modifier
            .layoutId("baudRateTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_sequence_list_baud_rate),
            style = getPrimaryTitleTextStyle().copy(color = color)
        )
    }
    
    channelParamWrapper.isInDigitEditMode().observeAsState()
    // Baud rate reads patternSampleRate, whereas bit rate reads prbsSampleRate.
    val sampleRateData by sequenceParamWrapper.patternSampleRate.selectDigit.observeAsState()
    val sampleRateText by sequenceParamWrapper.patternSampleRate.value.observeAsState()
    DigitSelectionAndOperationText(
        text = sampleRateText.pairToString(),
        modifier = Modifier
            .layoutId("baudRateEdit")
            .primaryMenuWidgetBackground(
                focus = false,
                channelColor = color,
                enable = false
            ),
        textSize = utilityParamWrapper.galberoTextStyle(),
        digitEdit = false,
        selectDigit = sampleRateData ?: 0,
        background = color,
        forceEditValueDisplay = isUnitSmall(utilityParamWrapper)
    )
}
