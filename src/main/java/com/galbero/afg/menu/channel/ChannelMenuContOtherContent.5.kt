package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.cont.onContDutyCycleClick
import com.galbero.fgen.main.menu.content.cont.onContSymmetryClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

/**
 * 斜波对称性标题及编辑
 */
@Composable
private fun ContRampSymmetryTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_SYMMETRY_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    // The highlight, background and edit text all take this channel's color.
    val needChangeColor = getChannelColor(channelID)
    val currentFocus = utilityParamWrapper.menuFocus.observeAsState()
    val currentWidgetType = channelParamWrapper.selectedWidget.observeAsState()
    // Selection needs both the matching widget type and menu focus on this channel, so the same
    // widget in another channel's menu stays unhighlighted.
    val widgetIsSelected = currentWidgetType.value == uiWidgetType
            && currentFocus.value == contParamWrapper.param.channelID
    val isChannelAvailableFourth = channelParamWrapper.isChannelAvailable.observeAsState()
    // Availability is null until the first emission, and that case counts as disabled.
    val isEnabled = isChannelAvailableFourth.value?.isAvailable() ?: false
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    // The digit edit flag belongs to the whole channel, so only the selected widget shows input
    // mode.
    val isEdit = widgetIsSelected
            && isInDigitEditMode.value == true
    // A null digit position falls back to 0 when passed to the edit text.
    val selectDigit = contParamWrapper.rampSymmetry.selectDigit.observeAsState()

    // A disabled title is drawn at half opacity, while the edit field shows its state through its
    // background.
    Text(
        text = stringResource(id = R.string.api_fgen_source_function_ramp_symm),
        modifier = Modifier
            .layoutId("symmetryTitle")
            .alpha(if (isEnabled) { 1f } else { 0.5f }),
        style = normalTitleTextStyle(utilityParamWrapper = utilityParamWrapper)
    )

    // The layoutId strings are what the enclosing layout places by; renaming either one breaks
    // placement.
    DigitSelectionAndOperationText(
        targetValue = contParamWrapper
            .rampSymmetry
            .value
            .observeAsState()
            .value
            .pairToString(),
        modifier = Modifier
            .layoutId("symmetryEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper = utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper = utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = widgetIsSelected,
                isEnabled = isEnabled,
                color = needChangeColor
            )
            .clickableWithSelectChannel(
                isChannelAvailable = isEnabled,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetType = uiWidgetType,
                onClick = {
                    contParamWrapper.onContSymmetryClick()
                }
            ),
        textStyle = editTextStyle(utilityParamWrapper = utilityParamWrapper),
        digitPositionInInputMode = selectDigit.value ?: 0,
        inputMode = isEdit,
        itemState = false,
        color = needChangeColor
    )
}

/**
 * 方波占空比标题及编辑
 */
@Composable
private fun ContSquDutyCycleTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_DUTY_CYCLE_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val needChangeColor = getChannelColor(channelID)
    val currentFocus = utilityParamWrapper.menuFocus.observeAsState()
    val currentWidgetType = channelParamWrapper.selectedWidget.observeAsState()
    val widgetIsSelected = currentWidgetType.value == uiWidgetType
            && currentFocus.value == contParamWrapper.param.channelID
    val isChannelAvailableFourth = channelParamWrapper.isChannelAvailable.observeAsState()
    // Duty cycle is enabled only when squTranState is exactly false; a null value, before the
    // first emission, counts the same as true.
    val isWidgetAvailableFourth = contParamWrapper.squTranState.value.observeAsState()
    /**
     * 是否可用
     */
    val isEnabled = isWidgetAvailable(
        isChannelAvailable = isChannelAvailableFourth.value,
        isNotStopped = isWidgetAvailableFourth.value == false
    )

    // Records this widget's enabled state in the channel-wide map on every recomposition, keyed by
    // its widget type, so the map follows the current channel and transition state.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isEnabled

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val isEdit = widgetIsSelected
            && isInDigitEditMode.value == true
    // A null digit position falls back to 0 when passed to the edit text.
    val selectDigit = contParamWrapper
        .squDutyCycle
        .selectDigit
        .observeAsState()

    Text(
        text = stringResource(id = R.string.api_fgen_source_function_square_duty),
        modifier = Modifier
            .layoutId("dutyCycleTitle")
            .alpha(if (isEnabled) { 1f } else { 0.5f }),
        style = normalTitleTextStyle(utilityParamWrapper = utilityParamWrapper)
    )
    // clickableWithSelectChannel gets the combined enabled state, not channel availability alone,
    // so the channel and transition checks both gate the click.
    DigitSelectionAndOperationText(
        targetValue = contParamWrapper
            .squDutyCycle
            .value
            .observeAsState()
            .value
            .pairToString(),
        modifier = Modifier
            .layoutId("dutyCycleEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper = utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper = utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = widgetIsSelected,
                isEnabled = isEnabled,
                color = needChangeColor
            )
            .clickableWithSelectChannel(
                isChannelAvailable = isEnabled,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetType = uiWidgetType,
                onClick = {
                    contParamWrapper.onContDutyCycleClick()
                }
            ),
        textStyle = editTextStyle(utilityParamWrapper = utilityParamWrapper),
        digitPositionInInputMode = selectDigit.value ?: 0,
        inputMode = isEdit,
        itemState = false,
        color = needChangeColor
    )
}
