/*
 * Draws two primary-menu controls for a continuous-wave channel: a switch between amplitude/offset
 * and high/low level entry, and an editable frequency-or-period readout. Both work out a selected
 * flag from the channel's selected widget and the utility menu focus. Both also work out an
 * available flag and pass the two flags to the shared background and click modifiers. The click
 * modifier gets the widget type with the channel and utility wrappers, and each control gives its
 * own action as the trailing lambda. What each control shows comes from the third element of an
 * observed value in ContParamWrapper, so changes there recompose it.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.isAmplOffsetType
import com.galbero.afg.data.cont.isFreqType
import com.galbero.afg.data.cont.toggleAmplOffsetAndHighLowLevelType
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.setting.isWidgetAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.main.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryItemWidth
import com.galbero.afg.main.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.galberoTextLargeStyle
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SwitchImage2

/**
 * Switch for how the channel's level is entered; its checked state comes from the observed type,
 * not local state, so a tap changes the picture only through that type.
 */
@Composable
fun ContAmpOrHighLevelSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelId = contParamWrapper.param.channelID
    val viewChannelColor = getChannelColor(channelId)
    val menuFocusLiveData = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetLiveData = channelParamWrapper.selectedWidget.observeAsState()
    // Highlighted only when this widget type is the selected one and the menu focus is on this
    // same channel; the same widget selected while focus is on another channel stays
    // unhighlighted.
    val selected = selectedWidgetLiveData.value == uiWidgetType && menuFocusLiveData.value == channelId
    val channelAvailableLiveData = channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability, as when the LiveData has no value yet, counts as unavailable.
    val available = channelAvailableLiveData.value?.isAvailable() ?: false
    // showAmplOffsetOrHighLowLevel holds a LiveData in its value, which is observed here; its
    // third element carries the type being shown.
    val showAmplOffsetOrHighLowLevelLiveData = contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
    val modifier = Modifier
        .layoutId("amplSwitch")
        .size(channelMenuPrimaryItemWidth, channelMenuSecondaryItemHeight)
        .primaryMenuWidgetBackground(
            selected = selected,
            available = available,
            menuColor = viewChannelColor
        )
        .clickableWithSelectChannel(
            available = available,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetTypeEnum = uiWidgetType
        ) {
            // Flips between amplitude/offset and high/low level on the parameter itself, passing
            // the utility parameter along; the checked state is then read back from the observed
            // type.
            contParamWrapper.param.toggleAmplOffsetAndHighLowLevelType(
                utilityParam = utilityParamWrapper.param
            )
        }
    SwitchImage2(
        modifier,
        // Checked only when a known type is shown and it is the high/low level type
        showAmplOffsetOrHighLowLevelLiveData.value?.third?.isAmplOffsetType() == false,
        viewChannelColor,
        stringResource(R.string.api_fgen_source_base_voltage_amplitude),
        stringResource(R.string.msg_afg_wave_basic_param_high_dou)
    )
}

/**
 * Editor that shows frequency or period as digits, with a selected digit only while this widget is
 * selected and the channel is in digit edit mode.
 */
@Composable
private fun ContFreqOrPeriodEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelId = contParamWrapper.param.channelID
    val viewChannelColor = getChannelColor(channelId)
    val menuFocusLiveData = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetLiveData = channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidgetLiveData.value == uiWidgetType && menuFocusLiveData.value == channelId
    val channelAvailableLiveData = channelParamWrapper.isChannelAvailable.observeAsState()
    val freqOrPeriodAvailableLiveData = contParamWrapper.freq.available.observeAsState()
    // Availability needs both the channel state and the frequency parameter's own flag; either may
    // still be null, and isWidgetAvailable decides how they combine.
    val available = isWidgetAvailable(
        channelAvailableLiveData.value,
        freqOrPeriodAvailableLiveData.value
    )
    // Writes this widget's availability into the channel's map on every composition, so readers of
    // widgetsAvailableMap see the latest combined result.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available
    val showFreqOrPeriodLiveData = contParamWrapper.showFreqOrPeriod.value.observeAsState()
    val digitEditModeLiveData = channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing needs selection and an explicit true from the edit-mode LiveData; a null value
    // counts as off.
    val digitEdit = selected && digitEditModeLiveData.value == true
    val digit = if (digitEdit) {
        val freqSelectDigitLiveData = contParamWrapper.freq.selectDigit.observeAsState()
        val periodSelectDigitLiveData = contParamWrapper.period.selectDigit.observeAsState()
        // Frequency is chosen only when the shown type is known and is frequency; a null type
        // falls through to period, the same as the displayed text below.
        if (showFreqOrPeriodLiveData.value?.third?.isFreqType() == true) {
            freqSelectDigitLiveData.value
        } else {
            periodSelectDigitLiveData.value
        }
    } else {
        // Outside digit edit mode the index is 0, passed together with digitEdit false.
        0
    }
    // Both values are observed whichever is shown, so a change of type only changes which one gets
    // formatted.
    val freqLiveData = contParamWrapper.freq.value.observeAsState()
    val periodLiveData = contParamWrapper.period.value.observeAsState()
    // The shown value uses the same frequency test as the digit before pairToString formats it; a
    // null type shows the period. selectDigit falls back to 0 when the digit LiveData has no value
    // yet.
    DigitSelectionAndOperationText(
        (if (showFreqOrPeriodLiveData.value?.third?.isFreqType() == true) {
            freqLiveData.value
        } else {
            periodLiveData.value
        }).pairToString(),
        Modifier
            .layoutId("freqEdit")
            .size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground(
                selected, available, viewChannelColor
            )
            .clickableWithSelectChannel(
                available = available,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetTypeEnum = uiWidgetType
            ) {
                // Tapping an available editor runs the parameter's frequency-or-period click
                // handler.
                contParamWrapper.onContFrequencyOrPeriodClick()
            },
        viewChannelColor = viewChannelColor,
        digitEdit = digitEdit,
        selectDigit = digit ?: 0,
        textStyle = galberoTextLargeStyle
    )
}
