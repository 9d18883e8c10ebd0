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
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuSecondEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.cont.onContLeadingClick
import com.galbero.fgen.main.menu.content.cont.onContTrailingClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

/**
 * Draws the pulse trailing-edge title and its edit box for one channel. The layoutId values
 * "trailingTitle" and "trailingEdit" identify these two children to the enclosing layout.
 */
@Composable
private fun ContPulseTrailingTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_TRAILING_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelId = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Selected only when this widget is the channel's selected widget and menu focus is on this
    // same channel; a null focus never counts as selected.
    val selected =
        selectedWidget == uiWidgetType && menuFocus.let { it != null && it == channelId }
    // 通道是否可选，即该参数是否可用
    val channelAvailability by channelParamWrapper.isChannelAvailable().observeAsState()
    // Until the availability LiveData emits, the value is null and is treated as unavailable, so
    // the title is dimmed and the edit box is drawn as unavailable.
    val available = channelAvailability?.let { isAvailable(it) } ?: false
    // 是否处于数字编辑模式
    val isDigitEditMode by channelParamWrapper.isInDigitEditMode().observeAsState()
    // Digit editing is shown only on the selected widget; a null edit-mode state counts as off.
    val digitEditMode =
        selected && isDigitEditMode == true
    // 当前需要编辑的数字位
    val digitEditPosition by contParamWrapper.pulseTrailing.selectDigit.observeAsState()
    // When the parameter is unavailable, the title is drawn at half opacity.
    Text(
        text = stringResource(
            id = R.string.api_fgen_source_function_pulse_trailing
        ),
        modifier = Modifier.layoutId("trailingTitle").alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    val pulseValue by contParamWrapper.pulseTrailing.value.observeAsState()
    val text = pairToString(pulseValue)
    // With no digit selection emitted yet, the edit position falls back to 0. Both availability
    // and the widget type are passed to the click wrapper along with the background.
    DigitSelectionAndOperationText(
        text = text,
        modifier = clickableWithSelectChannel(
            modifier = secondaryMenuWidgetBackground(
                modifier = Modifier
                    .layoutId("trailingEdit")
                    .size(
                        channelMenuSecondEditWidth(utilityParamWrapper),
                        channelMenuNormalItemHeight(utilityParamWrapper)
                    ),
                selected = selected,
                available = available,
                channelColor = channelColor,
            ),
            available = available,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            uiWidgetType = uiWidgetType
        ) {
            // A click runs the trailing-edge action on this channel's cont parameters.
            onContTrailingClick(contParamWrapper)
        },
        isOperation = false,
        textStyle = editTextStyle(utilityParamWrapper),
        editMode = digitEditMode,
        editPosition = digitEditPosition ?: 0,
        selectChannelColor = channelColor,
    )
}

/**
 * Same as the trailing-edge version, but reads pulseLeading, uses the ids "leadingTitle" and
 * "leadingEdit", and runs the leading-edge click action.
 */
@Composable
private fun ContPulseLeadingTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_LEADING_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelId = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Same rule as for the trailing edge: a null focus never counts as selected.
    val selected =
        selectedWidget == uiWidgetType && menuFocus.let { it != null && it == channelId }
    // 通道是否可选，即该参数是否可用
    val channelAvailability by channelParamWrapper.isChannelAvailable().observeAsState()
    // Null availability counts as unavailable.
    val available = channelAvailability?.let { isAvailable(it) } ?: false
    // 是否处于数字编辑模式
    val isDigitEditMode by channelParamWrapper.isInDigitEditMode().observeAsState()
    val digitEditMode =
        selected && isDigitEditMode == true
    // 当前需要编辑的数字位
    val digitEditPosition by contParamWrapper.pulseLeading.selectDigit.observeAsState()
    Text(
        text = stringResource(
            id = R.string.api_fgen_source_function_pulse_leading
        ),
        modifier = Modifier.layoutId("leadingTitle").alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    val pulseValue by contParamWrapper.pulseLeading.value.observeAsState()
    val text = pairToString(pulseValue)
    DigitSelectionAndOperationText(
        text = text,
        modifier = clickableWithSelectChannel(
            modifier = secondaryMenuWidgetBackground(
                modifier = Modifier
                    .layoutId("leadingEdit")
                    .size(
                        channelMenuSecondEditWidth(utilityParamWrapper),
                        channelMenuNormalItemHeight(utilityParamWrapper)
                    ),
                selected = selected,
                available = available,
                channelColor = channelColor,
            ),
            available = available,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            uiWidgetType = uiWidgetType
        ) {
            onContLeadingClick(contParamWrapper)
        },
        isOperation = false,
        textStyle = editTextStyle(utilityParamWrapper),
        editMode = digitEditMode,
        editPosition = digitEditPosition ?: 0,
        selectChannelColor = channelColor,
    )
}
