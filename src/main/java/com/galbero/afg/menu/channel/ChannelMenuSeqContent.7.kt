package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.seq.onMPulseEdgeTimeClick
import com.galbero.fgen.main.menu.content.seq.showMpulseIdleLevelTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText

/**
 * Edge-time title plus digit editor for this sequence channel, highlighted when this widget and
 * channel hold menu focus.
 */
@Composable
private fun MPulseEdgeTimeTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_MPUL_EDGE_TIME_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelId = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    // observeAsState yields null until the first value arrives, so the focus check is false on the
    // first frame.
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Focus needs both checks: the same widget type exists on every channel, so the menu focus
    // must also be on this channel before it is highlighted.
    val isInFocus = selectedWidget == uiWidgetType && menuFocus == channelId
    Text(
        modifier = Modifier
            .layoutId("prbsEdgeTimeText")
            .alpha(0.5f),
        text = stringResource(R.string.msg_afg_wave_basic_param_edge_time),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode().observeAsState()
    // A null digit-edit state counts as not editing; only an explicit true enables digit mode.
    val editInDigitMode = isInFocus && isInDigitEditMode == true
    // With no selected digit yet, digit index 0 is passed.
    val selectDigit by sequenceParamWrapper.mPulseEdgeTime.selectDigit.observeAsState()
    val edgeTime by sequenceParamWrapper.mPulseEdgeTime.value.observeAsState()

    DigitSelectionAndOperationText(
        edgeTime.pairToString(),
        modifier = Modifier
            .layoutId("prbsEdgeTimeEdit")
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(isInFocus, false, channelColor)
            .clickableWithSelectChannel(
                enable = false,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetType = uiWidgetType,
            ) {
                onMPulseEdgeTimeClick(sequenceParamWrapper)
            },
        isEnable = false,
        style = editTextStyle(utilityParamWrapper),
        editInDigitMode = editInDigitMode,
        editingDigit = selectDigit ?: 0,
        editMainColor = channelColor,
    )
}

/**
 * Idle-level title plus spinner, dimmed and unclickable while the channel is unavailable.
 */
@Composable
private fun MPulseIdleLevelTitleAndSpinner(
    context: Context,
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MPUL_IDLE_LEVEL_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isInFocus =
        selectedWidget == uiSpinnerWidgetType && menuFocus == channelId
    val channelAvailable by channelParamWrapper.isChannelAvailable().observeAsState()
    // A null availability is treated as unavailable, which dims the title and disables the click.
    val enable = channelAvailable?.isAvailable() == true
    Text(
        modifier = Modifier
            .layoutId("mplusIdleLevelTitle")
            .alpha(if (enable) {
                1f
            } else {
                0.5f
            }),
        text = stringResource(R.string.api_fgen_advance_mpulse_idle_level),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // Observed as a pair; only its first element is shown as the spinner text.
    val idleLevelType by sequenceParamWrapper.mPulseIdleLevelType.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("mplusIdleLevelSpinner")
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isInFocus,
                enable,
                channelColor
            )
            .onGloballyPositioned {
                // Remember where the spinner sits so the popup can be anchored to it
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enable = enable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetType = uiSpinnerWidgetType,
            ) {
                // Anchors the popup with the rect recorded in onGloballyPositioned; the map holds
                // an entry only after the spinner has been laid out once.
                showMpulseIdleLevelTypeSpinner(context, sequenceParamWrapper, channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType])
            },
        textGetter = { idleLevelType?.first },
        mainColor = channelColor,
        textStyle = editTextStyle(utilityParamWrapper)
    )
}
