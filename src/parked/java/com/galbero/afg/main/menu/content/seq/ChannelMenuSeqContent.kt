/*
 * Builds the menu panel for one sequence channel: ChannelMenuSeqContent composes a sample-rate
 * editor, the shared amplitude/high-level and offset/low-level widgets, a filter spinner, a
 * preview of the first sequence wave and a render-time readout, then hands them to a
 * ConstraintLayout that places them by layout id. The private pieces read LiveData from the
 * wrappers through observeAsState. The sample-rate and filter pieces work out whether the channel
 * is available and whether their widget is the selected one on the focused channel, then dim or
 * highlight themselves. Taps go through clickableWithSelectChannel along with the channel and
 * utility wrappers. A draw hook times each pass from the start of composition to drawing.
 */
package com.galbero.afg.main.menu.content.seq

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.R
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.dialog.waveform.SeqWaveFormDialog
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.afg.main.menu.content.cont.ContAmpOrHighLevelEdit
import com.galbero.afg.main.menu.content.cont.ContAmpOrHighLevelSwitch
import com.galbero.afg.main.menu.content.cont.ContOffsetOrLowLevelEdit
import com.galbero.afg.main.menu.content.cont.ContOffsetOrLowLevelSwitch
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.primaryTitleTextStyle
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.galberoTextLargeStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.main.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryItemWidth
import com.galbero.afg.main.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeSequenceParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SpinnerStyleText
import com.galbero.util.LogUtil

/**
 * 序列通道的菜单布局，由约束布局来管理
 */
@Composable
fun ChannelMenuSeqContent(
    modifier: Modifier = Modifier,
    sequenceParamWrapper: SequenceParamWrapper,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel id only tags the timing log lines here, so output from several channel panels
    // can be told apart.
    val channelID = sequenceParamWrapper.param.channelID
    // Taken afresh on every composition, so the measured span always starts at the latest
    // recomposition, not the first one.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.w("Seq${channelID}, startTimeMillis: $startTimeMillis")
    // Starts false, so the first composition passes false to DebugRenderingTime together with a
    // measured time of 0.
    var showRenderingTime by remember { mutableStateOf(false) }
    // A one-element array gives the draw lambda a mutable slot that survives recomposition;
    // DebugRenderingTime reads spendTimeMillis[0] during composition, so it shows the span
    // measured by the previous draw.
    val spendTimeMillis = remember { LongArray(1) }
    // The ids in this set must match the layoutId strings given to the children below, or
    // ConstraintLayout cannot constrain those children.
    val constraintSet = createSeqContentConstraintSet()
    val context = LocalContext.current
    val fullModifier = modifier
        .padding(horizontal = 5.dp, vertical = 5.dp)
        .drawWithContent {
            drawContent()
            // Writing this state during the draw phase schedules a recomposition of this function,
            // which resets startTimeMillis. spendTimeMillis is a remembered holder that keeps its
            // value across recompositions, not state, so assigning it alone never triggers recomposition.
            showRenderingTime = true
            // Example: composition starts at 1000 ms and drawing ends at 1016 ms, so 16 is stored
            // and shown on the next recomposition.
            spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
            LogUtil.w("Seq${channelID}, spendTimeMillis: ${spendTimeMillis[0]}")
        }
    // 定义页面布局
    val content: @Composable () -> Unit = {
        SeqSampleRateTitleAndEdit(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        ContAmpOrHighLevelSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        ContAmpOrHighLevelEdit(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            editWidth = channelMenuSecondaryEditWidth,
            itemHeight = channelMenuSecondaryItemHeight
        )
        ContOffsetOrLowLevelSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        ContOffsetOrLowLevelEdit(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            editWidth = channelMenuSecondaryEditWidth,
            itemHeight = channelMenuSecondaryItemHeight
        )
        SeqFilterTypeTitleAndSpinner(
            context = context,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        SequenceListPreview(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        DebugRenderingTime(
            utilityParamWrapper = utilityParamWrapper,
            showRenderingTime = showRenderingTime,
            spendTimeMillis = spendTimeMillis[0]
        )
    }
    // Children are matched to their constraints by layoutId, so the order of the calls in content
    // does not decide their position.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = fullModifier,
        content = content
    )
}

/**
 * 序列列表预览图
 */
@Composable
private fun SequenceListPreview(
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    // observeAsState yields null until the LiveData has a value, and a null is treated as
    // unavailable.
    val systemAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    val available = systemAvailable != null && systemAvailable.isAvailable()
    // Only the first wave of the sequence list is previewed; with an empty list firstOrNull is
    // null and nothing is drawn, so the "seqTable" slot stays empty.
    val firstSeqWaveParamWrapper = sequenceParamWrapper.getSeqWaveListData().firstOrNull()
    firstSeqWaveParamWrapper?.let {
        // Only loop.first and waveType.second are passed on to SeqTable; either may be null before
        // its LiveData emits.
        val loop = it.loop.value.observeAsState().value
        val wave = it.waveType.value.observeAsState().value
        val modifier = Modifier
            .layoutId("seqTable")
            .size(
                width = 220.dp,
                height = 133.dp
            ).alpha(if (available) 1f else 0.5f)
        // Keyed on channelID, so the same lambda instance is reused across recompositions until
        // the channel changes.
        val onClick = remember(channelID) {
            {
                // The dialog receives channelID minus one, for example 0 for channel 1, with false
                // as the third argument.
                PopupWindowManager.showDialogWithChannelID(
                    SeqWaveFormDialog::class.java,
                    channelID - 1,
                    false
                )
            }
        }
        val clickableModifier = modifier
            .clickableWithSelectChannel(
                disable = available,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                onClick = onClick
            )
        SeqTable(
            modifier = clickableModifier,
            loop = loop?.first,
            channelColor = channelColor,
            waveForm = wave?.second
        )
    }
}

/**
 * 序列滤波模式标题和下拉框
 */
@Composable
private fun SeqFilterTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_FILTER_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // Both conditions are needed: for example, if channel 2 has menu focus while channel 1's
    // selectedWidget is this spinner, channel 1's spinner is not highlighted.
    val isWidgetSelected = selectedWidget.value == uiWidgetType && menuFocus.value == channelID
    val systemAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    val isChannelAvailable = systemAvailable != null && systemAvailable.isAvailable()
    Text(
        text = stringResource(id = R.string.api_fgen_source_sequence_list_filter),
        modifier = Modifier
            .layoutId("filterText")
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )
    // Holds the State object rather than its value, so the text lambda below can read the current
    // value when it runs.
    val filterType = sequenceParamWrapper.filter.value.observeAsState()
    val modifier = Modifier
        .layoutId("filterSpinner")
        .size(width = channelMenuNormalEditWidth, height = channelMenuNormalItemHeight)
        .secondaryMenuWidgetBackground(
            isWidgetSelected = isWidgetSelected,
            isChannelAvailable = isChannelAvailable,
            channelColor = channelColor
        ).onGloballyPositioned {
            // Records the widget's root bounds each time it is laid out, keyed by widget type; the
            // click handler reads this map when the tap happens, so the spinner gets the latest
            // bounds, or null if layout has not happened yet.
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
        }.clickableWithSelectChannel(
            disable = isChannelAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            uiWidgetType = uiWidgetType,
            onClick = {
                showFilterTypeSpinner(
                    context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    bounds = channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            }
        )
    // The filterType State object stays the same across recompositions, so this lambda is kept,
    // and it reads filterType.value.first each time it is invoked.
    SpinnerStyleText(modifier = modifier, text = remember(filterType) { { filterType.value?.first } }, channelColor = channelColor)
}

/**
 * 序列采样率标题和编辑相关内容
 */
@Composable
private fun SeqSampleRateTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // A widget counts as selected only when the focused menu belongs to this channel and that
    // channel's selectedWidget is the sample-rate edit.
    val isWidgetSelected = selectedWidget.value == uiWidgetType && menuFocus.value == channelID
    val systemAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    val isChannelAvailable = systemAvailable != null && systemAvailable.isAvailable()
    // 显示采样率标题
    val titleModifier = Modifier
        .layoutId("sampleRateTitle")
        .size(width = channelMenuPrimaryItemWidth, height = channelMenuPrimaryItemHeight)
        .primaryMenuWidgetBackground()
        .alpha(if (isChannelAvailable) 1f else 0.5f)
    // The title box shares the primary item height with the edit field beside it, and its text
    // takes the channel colour.
    Box(
        modifier = titleModifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_sequence_list_sample),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }
    // 显示采样率编辑
    val isDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState().value
    // A null edit-mode value counts as off, so digit editing is enabled only when it is explicitly
    // true and the widget is selected.
    val isDigitEditModeEnable = isWidgetSelected && isDigitEditMode == true
    // selectDigit chooses which digit of the sample rate is marked for editing; a null falls back
    // to 0 where it is passed on below.
    val selectDigit = sequenceParamWrapper.sampleRate.selectDigit.observeAsState()
    val sampleRate = sequenceParamWrapper.sampleRate.value.observeAsState().value.pairToString()
    // The tap handler passes the sequence wrapper to onSeqSampleClick, which decides what the tap
    // does to the sample rate.
    val sampleRateModifier = Modifier
        .layoutId("sampleRateEdit")
        .size(width = channelMenuPrimaryEditWidth, height = channelMenuPrimaryItemHeight)
        .primaryMenuWidgetBackground(isWidgetSelected, isChannelAvailable, channelColor)
        .clickableWithSelectChannel(
            disable = isChannelAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            uiWidgetType = uiWidgetType,
            onClick = {
                onSeqSampleClick(sequenceParamWrapper)
            }
        )
    // The digit marking shows only while isDigitEditModeEnable is true, so an unselected or
    // unfocused field shows plain text.
    DigitSelectionAndOperationText(
        text = sampleRate,
        modifier = sampleRateModifier,
        isEnable = isDigitEditModeEnable,
        selectDigit = selectDigit.value ?: 0,
        digitUnitStyle = galberoTextLargeStyle,
        channelColor = channelColor
    )
}

/**
 * The preview renders on a black background with fake wrappers for channel 1, so no device data is
 * needed.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun ChannelMenuSeqContentPreview() {
    val context = LocalContext.current
    // All five fake wrappers use channel 1, so the ids read from each of them agree.
    ChannelMenuSeqContent(
        contParamWrapper = fakeContParamWrapper(1, context),
        sequenceParamWrapper = fakeSequenceParamWrapper(1, context),
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        outputParamWrapper = fakeOutputParamWrapper(1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context)
    )
}
