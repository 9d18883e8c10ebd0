package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuSecondEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.switchTextSize
import com.galbero.fgen.cil.TApiPulseUnitEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isDutyType
import com.galbero.fgen.data.cont.toggleDutyAndWidthType
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.cont.onContDutyOrWidthClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SwitchButton

/**
 * Edit field for the continuous pulse, showing either duty cycle or width depending on the current
 * span type.
 */
@Composable
private fun ContPulseDutyCycleOrWidthEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_DUTY_OR_WIDTH_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val ch = contParamWrapper.param.channelID
    val chColor = getChannelColor(ch)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Selection needs both this widget type and menu focus on this channel, so the same widget on
    // another channel's menu is not highlighted.
    val isSelected = (selectedWidget == uiWidgetType) && (menuFocus == ch)
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Availability that has not been observed yet counts as disabled.
    val enable: Boolean = channelAvailable?.isAvailable() ?: false
    val pulseSpanData by contParamWrapper.showDutyOrWidth.value.observeAsState()
    val digitEdit by channelParamWrapper.isInDigitEditMode.observeAsState()
    // A digit-edit mode that is null counts as off, so the keyboard needs an explicit true.
    val showKeyboard = isSelected && (digitEdit == true)
    // The selected-digit states are observed only while the keyboard is shown. Otherwise the
    // position is 0, and a null position before the first value also falls back to 0.
    val keyboardPosition = if (showKeyboard) {
        val selectPulseDuty by contParamWrapper.pulseDutyCycle.selectDigit.observeAsState()
        val selectPulseWidth by contParamWrapper.pulseWidth.selectDigit.observeAsState()
        // The third element of showDutyOrWidth picks the parameter: API_DUTY selects duty cycle,
        // and anything else, including null data, selects pulse width. The displayed text below
        // uses the same test, so the digit position always belongs to the value shown.
        if (pulseSpanData?.third == TApiPulseUnitEnum.API_DUTY.value1) selectPulseDuty else selectPulseWidth
    } else 0
    val pulseDuty by contParamWrapper.pulseDutyCycle.value.observeAsState()
    val pulseWidth by contParamWrapper.pulseWidth.value.observeAsState()
    DigitSelectionAndOperationText(
        text = pairToString(
            if (pulseSpanData?.third == TApiPulseUnitEnum.API_DUTY.value1) pulseDuty else pulseWidth
        ),
        modifier = Modifier
            .layoutId("dutyOrWidthEdit")
            .size(
                channelMenuSecondEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected,
                enable,
                chColor
            )
            .clickableWithSelectChannel(
                enable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                onContDutyOrWidthClick(contParamWrapper)
            },
        textStyle = editTextStyle(utilityParamWrapper),
        showKeyboard = showKeyboard,
        keyboardPosition = keyboardPosition ?: 0,
        keyboardTheme = chColor
    )
}

//脉宽占空比与PW切换
@Composable
private fun ContPulseDutyCycleOrWidthSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_DUTY_OR_WIDTH_SWITCH,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val ch = contParamWrapper.param.channelID
    val chColor = getChannelColor(ch)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = (selectedWidget == uiWidgetType) && (menuFocus == ch)
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val enable: Boolean = channelAvailable?.isAvailable() ?: false
    // The switch shows checked only when the span data exists and its third element is a duty
    // type. Null data shows unchecked.
    val pulseSpanData by contParamWrapper.showDutyOrWidth.value.observeAsState()
    SwitchButton(
        modifier = Modifier
            .layoutId("dutyOrWidthTitle")
            .size(100.dp, channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(
                isSelected,
                enable,
                chColor
            )
            .clickableWithSelectChannel(
                enable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The toggle takes both the channel's cont parameters and the utility parameters.
                toggleDutyAndWidthType(
                    contParamWrapper.param,
                    utilityParamWrapper.param
                )
            },
        checked = pulseSpanData?.let { isDutyType(it.third) } == true,
        width = 100.dp,
        textSize = switchTextSize(utilityParamWrapper),
        defaultStringId = R.string.api_fgen_source_function_pulse_duty,
        ckStringId = R.string.api_fgen_source_function_pulse_width,
        ckTheme = chColor,
        valueToggle = true
    )
}
