/*
 * Draws a channel's pulse controls as three private composables: a switch between duty and width,
 * and a title with a digit editor for the trailing and for the leading value. Each one observes
 * LiveData from the cont, channel and utility wrappers, so it recomposes when any of them emits.
 * Each works out its highlight and availability in the same way, from menu focus and the selected
 * widget. Clicks go through clickableWithSelectChannel, which gets the widget type and a callback
 * into the cont wrapper or its param. The layoutId strings let an enclosing layout find and place
 * each child.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.R
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.isDutyType
import com.galbero.afg.data.cont.toggleDutyAndWidthType
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SwitchButton2

/**
 * 脉冲类型 脉冲占空比/宽度 开关
 */
@Composable
private fun ContPulseDutyCycleOrWidthSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_DUTY_OR_WIDTH_SWITCH,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID both picks the channel colour and is compared with menu focus, so one
    // composable can serve either channel.
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Both checks must hold: if channel 2 has menu focus and selectedWidget is this switch type,
    // channel 1's switch stays unhighlighted, so each widget type can be shared across channels.
    val isSelected = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null channelAvailable, before the first emission, counts as unavailable, so the control
    // starts drawn as unavailable.
    val isAvailable = channelAvailable?.isAvailable() == true
    // The switch state comes from the third component of this observed value; while it is null,
    // isSwitchDutyTypeProvider is false.
    val dutyOrWidthShowType by contParamWrapper.showDutyOrWidth.value.observeAsState()

    // The click callback toggles the param directly, and the switch redraws only after
    // showDutyOrWidth emits again.
    SwitchButton2(
        Modifier
            .layoutId("dutyOrWidthTitle") // declare the unique ID
            .size(100.dp, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(
                isSelected,
                isAvailable,
                channelColor
            )
            .clickableWithSelectChannel(
                isAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // perform toggle duty/width type switch operation
                contParamWrapper.param.toggleDutyAndWidthType(utilityParamWrapper.param)
            },
        isSwitchDutyTypeProvider = dutyOrWidthShowType?.third?.isDutyType() == true,
        switchWidth = 100.dp,
        switchTextSize = 16.sp,
        leftStateStringRes = R.string.api_fgen_source_base_function_pulduty,
        rightStateStringRes = R.string.api_fgen_source_base_function_pulwidth,
        switchOnBackgroundColor = Color(if (channelID == 1) 0xFFF1E504 else 0xFF00FFFF),
        switchSelectedBackgroundColor = true
    )
}

/**
 * 脉冲类型 脉冲后沿标题和编辑
 */
@Composable
private fun ContPulseTrailingTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_TRAILING_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Selection and availability are derived exactly as in the duty/width switch, but keyed to the
    // trailing edit widget type.
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isAvailable = channelAvailable?.isAvailable() == true
    // A digit cursor appears only when the channel is in digit edit mode and this editor is the
    // selected widget, so only one editor per channel shows it.
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // in digit edit mode and selected
    val isInDigitEdit = isSelected && isInDigitEditMode == true
    // The digit index is observed from the trailing value's own holder, so leading and trailing
    // keep separate cursor positions; null falls back to 0 below.
    val selectDigit by contParamWrapper.pulseTrailing.selectDigit.observeAsState()

    // The title is only dimmed to half alpha when unavailable and has no click handler; only the
    // editor beside it reacts to clicks.
    Text(
        stringResource(R.string.api_fgen_source_base_function_pultrailing),
        modifier = Modifier
            .layoutId("trailingTitle") // declare unique ID
            .alpha(if (isAvailable) 1F else 0.5F), // according the isAvailable, modify alpha value
        style = normalTitleTextStyle
    )
    // The displayed text is rebuilt on each emission of the trailing value, which may be null
    // before the first emission, and pairToString formats it.
    val pulseTrailing by contParamWrapper.pulseTrailing.value.observeAsState()
    val pulseTrailingValue = pairToString(pulseTrailing)
    // The editor is told whether it is in digit edit mode and which digit is selected, and draws
    // the editing highlight in the channel colour; isOperationMode is fixed to false here.
    DigitSelectionAndOperationText(
        operationText = pulseTrailingValue,
        modifier = Modifier
            .layoutId("trailingEdit") // declare the unique ID
            .size(225.dp, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(
                isSelected,
                isAvailable,
                channelColor
            )
            .clickableWithSelectChannel(
                isAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // handle the trailing edit click
                contParamWrapper.onContTrailingClick()
            },
        isOperationMode = false,
        textStyle = editTextStyle,
        isInDigitEdit = isInDigitEdit,
        selectDigit = selectDigit ?: 0,
        editBackgroundColor = channelColor
    )
}

/**
 * 脉冲类型 脉冲前沿标题和编辑
 */
@Composable
private fun ContPulseLeadingTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_LEADING_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The leading editor mirrors the trailing one, differing only in widget type, string resource,
    // layout IDs, value holder and click handler.
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isAvailable = channelAvailable?.isAvailable() == true
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEdit = isSelected && isInDigitEditMode == true
    // The leading cursor index comes from pulseLeading, separate from the trailing one.
    val selectDigit by contParamWrapper.pulseLeading.selectDigit.observeAsState()

    Text(
        stringResource(R.string.api_fgen_source_base_function_pulleading),
        modifier = Modifier
            .layoutId("leadingTitle") // declare the unique ID
            .alpha(if (isAvailable) 1F else 0.5F), // Set the alpha value based on whether it is available
        style = normalTitleTextStyle
    )
    // Observed separately from the trailing value, so an edit to one value does not change the
    // other's text.
    val pulseLeading by contParamWrapper.pulseLeading.value.observeAsState()
    val pulseLeadingValue = pairToString(pulseLeading)
    // The click callback goes to onContLeadingClick, while the selection update is handled inside
    // clickableWithSelectChannel using the widget type passed in.
    DigitSelectionAndOperationText(
        operationText = pulseLeadingValue,
        modifier = Modifier
            .layoutId("leadingEdit") // declare the unique ID
            .size(225.dp, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(
                isSelected,
                isAvailable,
                channelColor
            )
            .clickableWithSelectChannel(
                isAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // handle the leading edit click
                contParamWrapper.onContLeadingClick()
            },
        isOperationMode = false,
        textStyle = editTextStyle,
        isInDigitEdit = isInDigitEdit,
        selectDigit = selectDigit ?: 0,
        editBackgroundColor = channelColor
    )
}
