package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.cont.onContHarmAmpClick
import com.galbero.fgen.main.menu.content.cont.onContHarmPhaseClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

// Title and edit widget for the harmonic amplitude of the continuous waveform menu.
@Composable
private fun ContHarmAmpTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_AMP_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Focus needs both this widget selected and the menu focused on this widget's channel, so the
    // same widget shown for another channel stays unhighlighted.
    val isFocus = selectedWidget == uiWidgetType &&
            menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Availability is null until the LiveData first emits, and null counts as disabled.
    val isEnable = isChannelAvailable?.let { isAvailable(it) } == true
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit edit mode shows only on the focused widget, and a null edit flag counts as off.
    val isDigitMode = isFocus && isInDigitEditMode == true
    // This is null before the first emission and falls back to 0 below.
    val selectDigit by contParamWrapper.harmAmpl.selectDigit.observeAsState()
    // The title drops to half opacity when the channel is unavailable. Its layoutId, like the
    // edit's, must match an id the parent layout places.
    Text(
        text = stringResource(id = R.string.api_fgen_source_harmonic_harmampl),
        modifier = Modifier
            .layoutId("harmAmpTitle")
            .alpha(if (isEnable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // The value is held as a pair and rendered through pairToString.
    val harmAmplPair by contParamWrapper.harmAmpl.value.observeAsState()
    DigitSelectionAndOperationText(
        text = harmAmplPair.pairToString(),
        modifier = Modifier
            .layoutId("harmAmpEdit")
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isFocus,
                isEnable,
                channelColor
            )
            .clickableWithSelectChannel(
                isEnable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                onContHarmAmpClick(contParamWrapper)
            },
        isReadOnly = false,
        style = editTextStyle(utilityParamWrapper),
        isDigitMode = isDigitMode,
        selectRange = selectDigit ?: 0,
        channelColor = channelColor,
    )
}

// Title and edit widget for the harmonic phase of the continuous waveform menu.
@Composable
private fun ContHarmPhaseTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_PHASE_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Same focus rule as the amplitude widget: the selected widget and the focused channel must
    // both match.
    val isFocus = selectedWidget == uiWidgetType &&
            menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability before the first emission is treated as disabled.
    val isEnable = isChannelAvailable?.let { isAvailable(it) } == true
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Only the focused phase widget enters digit mode, and a null edit flag counts as off.
    val isDigitMode = isFocus && isInDigitEditMode == true
    val selectDigit by contParamWrapper.harmPhase.selectDigit.observeAsState()
    Text(
        text = stringResource(id = R.string.api_fgen_source_harmonic_harmphase),
        modifier = Modifier
            .layoutId("harmPhaseTitle")
            .alpha(if (isEnable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // Holds the harmonic phase pair despite the local name, rendered through pairToString.
    val harmAmplPair by contParamWrapper.harmPhase.value.observeAsState()
    DigitSelectionAndOperationText(
        text = harmAmplPair.pairToString(),
        modifier = Modifier
            .layoutId("harmPhaseEdit")
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isFocus,
                isEnable,
                channelColor
            )
            .clickableWithSelectChannel(
                isEnable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The click lambda is given the enable flag and widget type, so it shares the
                // amplitude widget's selection handling.
                onContHarmPhaseClick(contParamWrapper)
            },
        isReadOnly = false,
        style = editTextStyle(utilityParamWrapper),
        isDigitMode = isDigitMode,
        selectRange = selectDigit ?: 0,
        channelColor = channelColor,
    )
}
