/*
 * Two composables draw a channel's continuous-mode phase edit box and its offset-or-low-level edit
 * box. Each one reads LiveData from the parameter wrappers through observeAsState, so it
 * recomposes when that data changes. A box is highlighted only when the channel's selected widget
 * equals its widget type and the menu focus equals its channel ID. Clicks pass through
 * clickableWithSelectChannel together with the widget type, then call the matching onCont…Click
 * handler with the channel's ContParamWrapper. The phase editor also stores its computed
 * availability in widgetsAvailableMap on every composition.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.galbero.afg.R
import com.galbero.afg.cil.TApiModTypeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.isAmplOffsetType
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.setting.isWidgetAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.galberoTextMediumStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText

/**
 * Draws the phase title and the phase value box with layout IDs "phaseTitle" and "phaseEdit", so
 * the parent layout must place both IDs. The size is fixed to the normal channel menu edit width
 * and item height.
 */
@Composable
private fun ContPhaseTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    modParamWrapper: ModParamWrapper,
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //通道菜单焦点，当前被选中的菜单
    val menuFocusState = utilityParamWrapper.menuFocus.observeAsState()
    //当前被高亮显示的控件
    val isHighlighted =
        Triple(
            channelParamWrapper.selectedWidget.observeAsState().value,
            menuFocusState.value,
            channelID,
        )
            .let {
                // For example, if the phase edit widget is selected but the menu focus is on
                // channel 2 while this is channel 1, the result is false. Only the box in the
                // focused channel's menu is highlighted.
                it.first == uiWidgetType && it.second == it.third
            }

    //获取当前通道调制类型
    val isModTypePWM = modParamWrapper.modType.value.observeAsState().value
        .let { it != null && it.third == TApiModTypeEnum.API_MOD_PWM.value1 }

    //通道是否可用
    val isChannelAvailableState =
        channelParamWrapper.isChannelAvailable.observeAsState()
    //控件是否可用
    val isContPhaseAvailableState =
        contParamWrapper.phase.available.observeAsState()

    // The phase is usable only when isWidgetAvailable accepts both the channel and phase states
    // and the modulation type is not PWM. The PWM check compares the third element of the modType
    // triple, and a null modType counts as not PWM.
    val isAvailable =
        isWidgetAvailable(
            isChannelAvailableState.value,
            isContPhaseAvailableState.value,
        )
            .let { it && !isModTypePWM }
    // This write happens on every recomposition, so the map holds the availability from the most
    // recent draw of this widget type.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isAvailable

    //是否处于数字编辑模式
    val isInDigitEditModeState = channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit edit mode applies only to the highlighted box, and a null edit-mode state counts as
    // off.
    val isInDigitEditMode =
        isHighlighted && isInDigitEditModeState.value == true
    //当前选择的数字位
    val selectDigitState = contParamWrapper.phase.selectDigit.observeAsState()

    //相位标题
    Text(
        text = stringResource(id = R.string.api_fgen_source_base_phase),
        modifier = Modifier
            .layoutId("phaseTitle")
            .alpha(
                if (isAvailable)
                    1f
                else
                    0.5f
            ),
        style = normalTitleTextStyle,
    )
    //相位值
    DigitSelectionAndOperationText(
        text = pairToString(contParamWrapper.phase.value.observeAsState().value),
        modifier = secondaryMenuWidgetBackground(
            modifier = Modifier
                .layoutId("phaseEdit")
                .size(
                    channelMenuNormalEditWidth,
                    channelMenuNormalItemHeight,
                ),
            isHighlighted = isHighlighted,
            isAvailable = isAvailable,
            channelColor = channelColor,
        ).clickableWithSelectChannel(
            isAvailable,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType,
        ) {
            // When selectDigit has not been emitted yet, the digit index falls back to 0.
            onContPhaseClick(contParamWrapper)
        },
        selectDigit = selectDigitState.value ?: 0,
        style = editTextStyle,
        digitEditMode = isInDigitEditMode,
        channelColor = channelColor,
    )
}

/**
 * Width and height come from the caller. Availability here depends only on the channel, not on a
 * per-widget flag or the modulation type.
 */
@Composable
fun ContOffsetOrLowLevelEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    width: Dp,
    height: Dp,
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //通道菜单焦点，当前被选中的菜单
    val menuFocusState = utilityParamWrapper.menuFocus.observeAsState()
    //当前被高亮显示的控件
    val isHighlighted =
        Triple(
            channelParamWrapper.selectedWidget.observeAsState().value,
            menuFocusState.value,
            channelID,
        )
            .let {
                it.first == uiWidgetType && it.second == it.third
            }

    //通道是否可用
    val isChannelAvailableState =
        channelParamWrapper.isChannelAvailable.observeAsState()
    //控件是否可用
    val isContOffsetAvailable =
        isChannelAvailableState.value
            .let {
                // A channel availability state that has not been emitted yet (null) is treated as
                // unavailable.
                if (it == null)
                    false
                else
                    it.isAvailable()
            }

    //是否显示Offset
    val showAmplOffsetOrHighLowLevelState =
        contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
    //是否处于数字编辑模式
    val isInDigitEditModeState = channelParamWrapper.isInDigitEditMode.observeAsState()

    val isInDigitEditMode =
        isHighlighted && isInDigitEditModeState.value == true

    // Offset is shown only when isAmplOffsetType accepts the third element of the display-type
    // triple. Otherwise, including when the state is null, the low level value is shown.
    val showOffset =
        showAmplOffsetOrHighLowLevelState.value
            .let {
                if (it == null)
                    false
                else
                    isAmplOffsetType(it.third)
            }

    // Outside digit edit mode the digit index is always 0, whatever the stored selection is.
    val selectDigit =
        if (isInDigitEditMode) {
            //当前选择的数字位
            val selectDigitState1 = contParamWrapper.offset.selectDigit.observeAsState()
            // Both digit states are observed inside this branch, so toggling showOffset does not
            // change which observers this branch creates; only the returned value changes.
            val selectDigitState2 = contParamWrapper.lowLevel.selectDigit.observeAsState()
            if (showOffset)
                selectDigitState1.value ?: 0
            else
                selectDigitState2.value ?: 0
        } else {
            0
        }

    // Both values are observed every time, and showOffset chooses which one pairToString formats.
    // Switching modes therefore swaps the text without adding or removing observers.
    val offsetState = contParamWrapper.offset.value.observeAsState()
    val lowLevelState = contParamWrapper.lowLevel.value.observeAsState()

    //偏移值
    DigitSelectionAndOperationText(
        text = pairToString(if (showOffset) offsetState.value else lowLevelState.value),
        modifier = primaryMenuWidgetBackground(
            modifier = Modifier
                .layoutId("offsetEdit")
                .size(
                    width,
                    height
                ),
            isHighlighted = isHighlighted,
            isAvailable = isContOffsetAvailable,
            channelColor = channelColor,
        ).clickableWithSelectChannel(
            isContOffsetAvailable,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType,
        ) {
            // The click handler receives the whole wrapper, not the current mode, so it must work
            // out for itself whether offset or low level is active.
            onContOffsetOrLowLevelClick(contParamWrapper)
        },
        selectDigit = selectDigit,
        style = galberoTextMediumStyle,
        digitEditMode = isInDigitEditMode,
        channelColor = channelColor,
    )
}
