package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isHBW
import com.galbero.fgen.main.menu.content.seq.showAmplFormatSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.SpinnerStyleText

@Composable
private fun SeqAmplFormatTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_AMPL_TYPE_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    //UI更新
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocusState = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetState = channelParamWrapper.selectedWidget.observeAsState()
    // Highlight only when this widget is the selected one and menu focus is on this channel, so a
    // selection on the other channel doesn't light it up.
    val isSelected = selectedWidgetState.value == uiWidgetType && menuFocusState.value == channelID
    val isChannelAvailableState = channelParamWrapper.isChannelAvailable.observeAsState()
    val outputStyleState = utilityParamWrapper.outputType.value.observeAsState()
    // An HBW output type makes the widget unavailable; a missing output type counts as available.
    val isAvailableOutputStyle = !(outputStyleState.value?.let { isHBW(it.third) } ?: false)
    val widgetAvailable =
        isWidgetAvailable(isChannelAvailableState.value, isAvailableOutputStyle)
    // Written on every recomposition so code outside this composable sees the current
    // availability.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = widgetAvailable


    //左边标题
    Text(
        modifier =
            Modifier
                .layoutId("amplFormatText")
                .alpha(if (widgetAvailable) 1.0f else 0.5f),
        text = stringResource(id = R.string.api_fgen_source_sequence_ampl_format),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    //右边幅值格式选择
    val amplFormatState = sequenceParamWrapper.amplFormat.value.observeAsState()
    val amplFormatTextModifier =
        Modifier
            .layoutId("amplFormatSpinner")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
    // Builds on the layout id and size, so background, click and position tracking cover the sized
    // box.
    val amplFormatSpinnerModifier =
        amplFormatTextModifier
            .secondaryMenuWidgetBackground(
                isSelected,
                widgetAvailable,
                channelColor
            )
            .onGloballyPositioned {
                //获取视图的位置、大小（像素）
                val intBoundInRoot = it.boundsInRoot()
                // Stored in root pixels, keyed by widget type, for anchoring the popup spinner.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = intBoundInRoot
            }
            .clickableWithSelectChannel(
                widgetAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The bounds are read from the map when clicked, so the spinner opens at the
                // position from the latest layout pass.
                showAmplFormatSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            }

    // Shows the first part of the ampl format pair; empty until the LiveData holds a value.
    SpinnerStyleText(
        modifier = amplFormatSpinnerModifier,
        text = {
            amplFormatState.value?.first
        },
        color = channelColor,
        textStyle = editTextStyle(utilityParamWrapper)
    )
}
