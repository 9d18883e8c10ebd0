package com.galbero.afg.menu.channel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.orientation
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.afg.theme.secondLargeFontSize
import com.galbero.afg.theme.secondSmallFontSize
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isFreqType
import com.galbero.fgen.data.cont.toggleFreqAndPeriodType
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.cont.onContFrequencyOrPeriodClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SwitchImage2

/**
 * Shows the channel's frequency or period value, whichever the switch selects, with digit editing
 * when selected.
 */
@Composable
private fun ContFreqOrPeriodEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channel = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channel)
    val focusedChannel = utilityParamWrapper.menuFocus.observeAsState().value
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState().value
    // Selected only when this widget is chosen and the menu focus is on this channel
    val isSelected = selectedWidget == uiWidgetType && focusedChannel == channel
    val availability = channelParamWrapper.isChannelAvailable.observeAsState().value
    val freqAvailability = contParamWrapper.freq.available.observeAsState().value
    val isEnabled = isWidgetAvailable(availability, freqAvailability)
    // Written during every composition, so the map always holds this widget's latest enabled
    // state, keyed by its widget type.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isEnabled
    val showFreqOrPeriod = contParamWrapper.showFreqOrPeriod.value.observeAsState().value
    val inDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState().value
    // Only a selected widget in digit edit mode shows a digit cursor; otherwise the index falls
    // back to 0.
    val showSelectedDigit = if (isSelected && inDigitEditMode == true) {
        // Both digit states are observed so the cursor follows whichever of frequency or period is
        // currently shown.
        val freqSelectedDigit = contParamWrapper.freq.selectDigit.observeAsState().value
        val periodSelectedDigit = contParamWrapper.period.selectDigit.observeAsState().value
        // A null display state or a non-frequency type falls through to the period branch.
        if (showFreqOrPeriod?.third?.isFreqType() == true) {
            freqSelectedDigit
        } else {
            periodSelectedDigit
        }
    } else 0
    val freqValStr = contParamWrapper.freq.value.observeAsState().value
    val periodValStr = contParamWrapper.period.value.observeAsState().value
    // Same rule as the cursor: frequency only when the third element is a frequency type, else
    // period.
    val valStr = if (showFreqOrPeriod?.third?.isFreqType() == true) {
        pairToString(freqValStr)
    } else {
        pairToString(periodValStr)
    }
    DigitSelectionAndOperationText(
        valStr,
        Modifier
            .layoutId("freqEdit")
            .primaryMenuWidgetBackground(
                isSelected,
                isEnabled,
                channelColor
            )
            .clickableWithSelectChannel(
                isEnabled,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // Runs only on a click accepted by clickableWithSelectChannel, which receives
                // isEnabled.
                contParamWrapper.onContFrequencyOrPeriodClick(utilityParamWrapper)
            },
        textStyle = utilityParamWrapper.galberoTextStyle(),
        isInEditMode = isSelected && inDigitEditMode == true,
        selectedIndex = showSelectedDigit ?: 0,
        selectedColor = channelColor,
        singleUnitSmallFont = utilityParamWrapper.isUnitSmall(),
    )
}

/**
 * Toggle between the frequency and period display, styled with the channel's colour.
 */
@Composable
private fun ContFreqOrPeriodSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_FREQ_SWITCH,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channel = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channel)
    val focusedChannel = utilityParamWrapper.menuFocus.observeAsState().value
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState().value
    // Selected only when this widget is chosen and the menu focus is on this channel
    val isSelected = selectedWidget == uiWidgetType && focusedChannel == channel
    val availability = channelParamWrapper.isChannelAvailable.observeAsState().value
    val freqAvailability = contParamWrapper.freq.available.observeAsState().value
    val isEnabled = isWidgetAvailable(availability, freqAvailability)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isEnabled
    val showFreqOrPeriod = contParamWrapper.showFreqOrPeriod.value.observeAsState().value
    SwitchImage2(
        modifier = Modifier
            .layoutId("freqSwitch")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground(isSelected, isEnabled, channelColor)
            .clickableWithSelectChannel(isEnabled, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                // Flips the displayed quantity for this channel; the edit widget and this switch
                // both follow the changed state.
                toggleFreqAndPeriodType(
                    contParamWrapper.param,
                    utilityParamWrapper.param
                )
            },
        rightSelected = when (showFreqOrPeriod?.third?.isFreqType()) {
            true -> false
            false -> true
            else -> false
        },
        startColor = channelColor,
        startTextSize = utilityParamWrapper.secondSmallFontSize(),
        endTextSize = utilityParamWrapper.secondLargeFontSize(),
        startText = stringResource(R.string.msg_afg_wave_basic_param_freq_dou),
        endText = stringResource(R.string.msg_afg_wave_basic_param_period),
        orientation = utilityParamWrapper.orientation(),
    )
}
