/*
 * Builds the burst N-cycle part of a channel's menu in Compose. It is a ConstraintLayout of
 * title/value rows for burst delay, period, trigger source, phase, cycle count and idle level,
 * plus a waveform diagram and a render-time readout. Each row reads LiveData from the parameter
 * wrappers through observeAsState, so a change there recomposes only the rows that read it. A row
 * counts as selected only when selectedWidget equals its widget type and menuFocus equals its
 * channel ID, and it is dimmed and unclickable when unavailable. Spinner rows record their bounds
 * during layout, and their click handlers anchor a popup there.
 */
package com.galbero.afg.main.menu.content.burst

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
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiBurstIdleEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.setting.isWidgetAvailable
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.afg.main.menu.content.WaveformDiagram
import com.galbero.afg.main.menu.content.setting.showIdleLevelTypeSpinner
import com.galbero.afg.main.menu.content.setting.onSettingIdleLevelClick
import com.galbero.afg.main.menu.content.trigger.showSourceTypeSpinner
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.primaryTitleTextStyle
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.galberoTextLargeStyle
import com.galbero.afg.main.theme.waveformDiagramWidth
import com.galbero.afg.main.theme.waveformDiagramHeight
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryItemWidth
import com.galbero.afg.main.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.pairToString
import com.galbero.afg.util.fakeBurstParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeTriggerParamWrapper
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SpinnerStyleText
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper

/**
 * Composes the whole section and measures the time from the start of composition to the draw that
 * follows. The ConstraintLayout places every child by its layoutId, so each row must keep the id
 * strings the constraint set refers to; the order of the calls below does not decide placement.
 * The wrappers are passed straight through, and each row takes only the ones it reads.
 */
@Composable
fun ChannelMenuBurstNCycleContent(modifier: Modifier = Modifier,
                                  utilityParamWrapper: UtilityParamWrapper,
                                  outputParamWrapper: OutputParamWrapper,
                                  burstParamWrapper: BurstParamWrapper,
                                  contParamWrapper: ContParamWrapper,
                                  channelParamWrapper: ChannelParamWrapper,
                                  triggerParamWrapper: TriggerParamWrapper) {
    // The channel ID is appended, so channel 1 logs under "BurstNCycle1".
    val funTag = "BurstNCycle" + burstParamWrapper.param.channelID
    // Taken anew on every composition of this function. The draw lambda below captures the value
    // from the composition that built it, so the measured time runs from that composition's start.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.w(funTag + ", startTimeMillis: " + startTimeMillis)
    // Starts false, so the readout is hidden until the first draw. The draw block then sets it to
    // true, which causes one extra recomposition that hands the measured time to
    // DebugRenderingTime. Later draws write true again; under mutableStateOf's default equality
    // policy an equal value records no change, so no further recompositions follow.
    var showRenderingTime by remember {
        mutableStateOf(false)
    }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }
    // Observing the idle-level type here rebuilds the constraint set and recomposes the layout
    // when the type changes. The idle-level edit field below exists only for the user-set type, so
    // the set of children depends on the same value.
    val constraintSetBurstNCycle = createBurstNCycleConstraintSet(outputParamWrapper.idleLevelType.value.observeAsState().value)
    // Passed to the trigger-source and idle-level rows, which open their popups with it.
    val context = LocalContext.current
    ConstraintLayout(constraintSet = constraintSetBurstNCycle,
        modifier = modifier
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .drawWithContent {
            // Children are drawn first, so the elapsed time includes drawing them.
            drawContent()
            showRenderingTime = true
            // For example, if composition started at 1000 ms and this draw runs at 1016 ms, 16 is
            // stored. The value goes into the array rather than into state, so the readout picks
            // it up on the next recomposition.
            spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
            LogUtil.w(funTag + ", spendTimeMillis: " + spendTimeMillis[0])
        }) {
        // Delay and trigger source read the trigger wrapper; period, phase and cycles read the
        // burst wrapper; the idle level reads the output wrapper, and the continuous wrapper's
        // wave type decides whether that row is enabled.
        BurstDelayTitleAndEdit(channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            triggerParamWrapper = triggerParamWrapper)

        BurstPeriodTitleAndEdit(burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper)

        BurstTrigSourceTypeTitleAndSpinner(context = context,
            burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            triggerParamWrapper = triggerParamWrapper)

        BurstPhaseTitleAndEdit2(burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper)

        BurstCyclesTitleAndEdit(burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper)

        // The output wrapper supplies the idle type and level; the continuous wrapper is used only
        // for its wave-type check.
        BurstIdleLevelTitleSpinnerAndEdit(context = context,
            outputParamWrapper = outputParamWrapper,
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper)

        BurstWaveformDiagram(burstParamWrapper, channelParamWrapper)

        // spendTimeMillis[0] is read at composition time, so before the first draw it is 0 while
        // showRenderingTime is still false.
        DebugRenderingTime(utilityParamWrapper, showRenderingTime, spendTimeMillis[0])
    }
}

/**
 * Draws the burst waveform sketch in the channel's colour, at half alpha when the channel is
 * unavailable. The wave shown is the second element of the observed burst type value; before that
 * LiveData emits, curWave is null.
 */
@Composable
fun BurstWaveformDiagram(burstParamWrapper: BurstParamWrapper, channelParamWrapper: ChannelParamWrapper) {
    val color = burstParamWrapper.param.channelID.getChannelColor()
    val channelAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    // A null availability, as before the LiveData has a value, counts as unavailable, so the
    // widget starts dimmed until the first emission.
    val channelAvailableTrue = channelAvailable?.isAvailable() ?: false
    val burstType = burstParamWrapper.burstType.value.observeAsState()
    WaveformDiagram(modifier = Modifier
        .layoutId("waveformDiagram")
        .size(waveformDiagramWidth, waveformDiagramHeight)
        .alpha(if (channelAvailableTrue) 1f else 0.5f),
        curWave = burstType.value?.second,
        color = color,
        single = false)
}

/**
 * Shows the cycle-count row: a spinner choosing between infinite and a fixed number of cycles,
 * and, only for the fixed case, a digit editor for the count. The spinner and the editor are
 * separate selectable widgets with their own widget types and their own highlight flags.
 */
@Composable
private fun BurstCyclesTitleAndEdit(uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_SPINNER,
                                    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_EDIT,
                                    burstParamWrapper: BurstParamWrapper,
                                    channelParamWrapper: ChannelParamWrapper,
                                    utilityParamWrapper: UtilityParamWrapper) {
    val context = LocalContext.current
    val channelID = burstParamWrapper.param.channelID
    val color = channelID.getChannelColor()
    // 无限个数
    val enableInfinityCyclesSource = burstParamWrapper.isInfiniteCycles.observeAsState()
    // Entry 0 of this list supplies the label for infinite cycles and entry 1 the label for a
    // fixed count. For example, isInfiniteCycles true picks entry 0's strResId, while false or no
    // value yet picks entry 1's.
    val cyclesSourceList = MappingHelper.getList(context, R.array.api_fgen_source_base_burst_ncycles)
    // Falls back to app_name when the mapping list has fewer than two entries
    var cyclesStrID = R.string.app_name
    if (cyclesSourceList.size >= 2) {
        cyclesStrID = if (enableInfinityCyclesSource.value == true)
            cyclesSourceList[0].strResId
        else cyclesSourceList[1].strResId
    }
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selected = channelParamWrapper.selectedWidget.observeAsState()
    // Both flags require this channel to hold menu focus. For example, with menuFocus on channel
    // 2, this channel-1 spinner stays unhighlighted even when its selectedWidget matches.
    val isSpinnerSelected = selected.value == uiSpinnerWidgetType && menuFocus.value == channelID
    val isEditSelected = selected.value == uiEditWidgetType && menuFocus.value == channelID
    val channelAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    val channelAvailableTrue = channelAvailable?.isAvailable() ?: false
    // Observed outside the condition below, so the subscription stays in place while the editor is
    // hidden and shown.
    val cyclesSource = burstParamWrapper.cycles.value.observeAsState()
    Text(
        text = stringResource(R.string.api_fgen_source_base_burst_ncycles),
        modifier = Modifier
            .layoutId("cyclesTitle")
            .alpha(if (channelAvailableTrue) 1f else 0.5f),
        style = normalTitleTextStyle,
    )
    // The spinner text is passed as a lambda returning the string resource ID chosen above;
    // clicking selects this widget and opens the cycles-type popup at the recorded bounds.
    SpinnerStyleText(modifier = Modifier
        .layoutId("cyclesSpinner")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
        .secondaryMenuWidgetBackground(isSpinnerSelected, channelAvailableTrue, color)
        .onGloballyPositioned {
            // Stores the bounds in root coordinates after each layout pass, under the same widget
            // type the click handler reads, so the popup is placed from the latest layout.
            channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] = it.boundsInRoot()
        }
        .clickableWithSelectChannel(
            enabled = channelAvailableTrue,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            onClick = {
                showCyclesTypeSpinner(context,
                    burstParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType])
            },
            uiWidgetType = uiSpinnerWidgetType),
        spinnerText = { cyclesStrID },
        color = color)
    // Compares with false, so the editor is hidden both for infinite cycles and while the flag has
    // no value yet.
    if (enableInfinityCyclesSource.value == false) {
        val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState().value
        // Edit mode needs this widget to be selected and the channel to be in digit-edit mode; a
        // null mode counts as off.
        val isEdit = isEditSelected && isInDigitEditMode == true
        val curSelectDigit = burstParamWrapper.cycles.selectDigit.observeAsState()
        val cyclesValue = pairToString(cyclesSource.value)
        // The digit index defaults to 0 until the wrapper emits one. A click selects this widget
        // and runs onBurstCyclesClick, but only while the channel is available.
        DigitSelectionAndOperationText(
            text = cyclesValue,
            modifier = Modifier
                .layoutId("cyclesEdit")
                .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
                .secondaryMenuWidgetBackground(isEditSelected, channelAvailableTrue, color)
                .clickableWithSelectChannel(enabled = channelAvailableTrue,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    onClick = { onBurstCyclesClick(burstParamWrapper) },
                    uiWidgetType = uiEditWidgetType),
            isPrimary = false,
            textStyle = editTextStyle,
            isEdit = isEdit,
            curSelectDigit = curSelectDigit.value ?: 0,
            color = color)
    }
}

/**
 * Shows the burst phase as a secondary-styled title and digit editor. Its availability depends
 * only on the channel, while BurstPhaseTitleAndEdit1 also checks phase.available. Both use the
 * "phaseTitle" and "phaseEdit" ids, so either one fits the same layout slots.
 */
@Composable
private fun BurstPhaseTitleAndEdit2(uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT,
                                    burstParamWrapper: BurstParamWrapper,
                                    channelParamWrapper: ChannelParamWrapper,
                                    utilityParamWrapper: UtilityParamWrapper) {
    val channelID = burstParamWrapper.param.channelID
    val color = channelID.getChannelColor()
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selected = channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = selected.value == uiWidgetType && menuFocus.value == channelID
    val channelAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    val channelAvailableTrue = channelAvailable?.isAvailable() ?: false
    Text(
        text = stringResource(R.string.api_fgen_source_base_phase),
        modifier = Modifier
            .layoutId("phaseTitle")
            .alpha(if (channelAvailableTrue) 1f else 0.5f),
        style = normalTitleTextStyle
    )
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val isEdit = isSelected && isInDigitEditMode.value == true
    val curSelectDigit = burstParamWrapper.phase.selectDigit.observeAsState()
    // The phase value is observed inline in the argument, so a phase change recomposes this
    // function and reformats the text through pairToString.
    DigitSelectionAndOperationText(
        text = pairToString(burstParamWrapper.phase.value.observeAsState().value),
        modifier = Modifier
            .layoutId("phaseEdit")
            .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(isSelected, channelAvailableTrue, color)
            .clickableWithSelectChannel(enabled = channelAvailableTrue,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                onClick = { onBurstPhaseClick(burstParamWrapper) },
                uiWidgetType = uiWidgetType),
        isPrimary = false,
        textStyle = editTextStyle,
        isEdit = isEdit,
        curSelectDigit = curSelectDigit.value ?: 0,
        color = color)
}

/**
 * Primary-styled variant of the phase row: a boxed title using the start-phase label and a
 * large-text editor. The widget is available only when both the channel and phase.available allow
 * it. The result is stored in widgetsAvailableMap under its widget type, so code that looks up
 * availability by widget can find it.
 */
@Composable
fun BurstPhaseTitleAndEdit1(uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT,
                            burstParamWrapper: BurstParamWrapper,
                            channelParamWrapper: ChannelParamWrapper,
                            utilityParamWrapper: UtilityParamWrapper) {
    val channelID = burstParamWrapper.param.channelID
    val color = channelID.getChannelColor()
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selected = channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = selected.value == uiWidgetType && menuFocus.value == channelID
    val channelAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    // isWidgetAvailable combines the channel state with the field's own flag; the result gates
    // alpha, background and clicks together.
    val widgetAvailable = isWidgetAvailable(channelAvailable, burstParamWrapper.phase.available.observeAsState().value)
    // Written on every composition, so the map holds the value from the latest one.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = widgetAvailable
    Box(
        modifier = Modifier
            .layoutId("phaseTitle")
            .size(channelMenuPrimaryItemWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground()
            .alpha(if (widgetAvailable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        // The channel colour is applied to a copy of the primary style, leaving the shared style
        // unchanged.
        Text(text = stringResource(R.string.api_fgen_source_sequence_list_start_phase), style = primaryTitleTextStyle.copy(color = color))
    }

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState().value
    val isEdit = isSelected && isInDigitEditMode == true
    val curSelectDigit = burstParamWrapper.phase.selectDigit.observeAsState()
    DigitSelectionAndOperationText(
        text = pairToString(burstParamWrapper.phase.value.observeAsState().value),
        modifier = Modifier
            .layoutId("phaseEdit")
            .size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground(isSelected, widgetAvailable, color)
            .clickableWithSelectChannel(enabled = widgetAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                onClick = { onBurstPhaseClick(burstParamWrapper) },
                uiWidgetType = uiWidgetType),
        textStyle = galberoTextLargeStyle,
        isEdit = isEdit,
        curSelectDigit = curSelectDigit.value ?: 0,
        color = color)
}

/**
 * Shows the trigger-source row used in burst mode. The channel ID and the displayed value come
 * from the trigger wrapper. On click, the popup receives the channel, trigger and burst wrappers
 * together with the bounds recorded for this row.
 */
@Composable
fun BurstTrigSourceTypeTitleAndSpinner(context: Context,
                                       uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_TRIG_SOURCE_TYPE_SPINNER,
                                       burstParamWrapper: BurstParamWrapper,
                                       channelParamWrapper: ChannelParamWrapper,
                                       utilityParamWrapper: UtilityParamWrapper,
                                       triggerParamWrapper: TriggerParamWrapper) {
    val channelID = triggerParamWrapper.param.channelID
    val color = channelID.getChannelColor()
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selected = channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = selected.value == uiWidgetType && menuFocus.value == channelID
    val channelAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    val channelAvailableTrue = channelAvailable?.isAvailable() ?: false
    Text(
        text = stringResource(R.string.api_fgen_source_base_burst_source),
        modifier = Modifier
            .layoutId("sourceTypeTitle")
            .alpha(if (channelAvailableTrue) 1f else 0.5f),
        style = normalTitleTextStyle
    )
    // The first element of this value is what the spinner shows.
    val trigSour = triggerParamWrapper.trigSourceTypeAndSlopeType.value.observeAsState();
    // remember keyed on the State object returns the same lambda across recompositions. The lambda
    // reads trigSour.value only when SpinnerStyleText calls it, so it always yields the current
    // first element.
    SpinnerStyleText(modifier = Modifier
        .layoutId("sourceTypeSpinner")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
        .secondaryMenuWidgetBackground(isSelected, channelAvailableTrue, color)
        .onGloballyPositioned {
            // Stored under this row's widget type, which is the key the click handler reads back.
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
        }
        .clickableWithSelectChannel(enabled = channelAvailableTrue,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            onClick = {
                showSourceTypeSpinner(context,
                    channelParamWrapper,
                    triggerParamWrapper,
                    burstParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType])
            },
            uiWidgetType = uiWidgetType),
        spinnerText = remember(trigSour) { {
            trigSour.value?.first
        }},
        color = color)

}

/**
 * Shows the burst period as a primary row with a boxed title and a large editor. Availability
 * combines the channel state with period.available and is published to widgetsAvailableMap, as in
 * BurstPhaseTitleAndEdit1.
 */
@Composable
private fun BurstPeriodTitleAndEdit(uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_PERIOD_EDIT,
                                    burstParamWrapper: BurstParamWrapper,
                                    channelParamWrapper: ChannelParamWrapper,
                                    utilityParamWrapper: UtilityParamWrapper) {
    val channelID = burstParamWrapper.param.channelID
    val color = channelID.getChannelColor()
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selected = channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = selected.value == uiWidgetType && menuFocus.value == channelID
    val channelAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    val widgetAvailable = isWidgetAvailable(channelAvailable, burstParamWrapper.period.available.observeAsState().value)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = widgetAvailable
    Box(
        modifier = Modifier
            .layoutId("periodTitle")
            .size(channelMenuPrimaryItemWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground()
            .alpha(if (widgetAvailable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(R.string.api_fgen_source_base_burst_intperiod), style = primaryTitleTextStyle.copy(color = color))
    }

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState().value
    val isEdit = isSelected && isInDigitEditMode == true
    val curSelectDigit = burstParamWrapper.period.selectDigit.observeAsState()
    // Clicks reach onBurstPeriodClick only while widgetAvailable is true; the same flag drives the
    // background and the title's alpha.
    DigitSelectionAndOperationText(
        text = pairToString(burstParamWrapper.period.value.observeAsState().value),
        modifier = Modifier
            .layoutId("periodEdit")
            .size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground(isSelected, widgetAvailable, color)
            .clickableWithSelectChannel(enabled = widgetAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                onClick = { onBurstPeriodClick(burstParamWrapper) },
                uiWidgetType = uiWidgetType),
        textStyle = galberoTextLargeStyle,
        isEdit = isEdit,
        curSelectDigit = curSelectDigit.value ?: 0,
        color = color)
}

/**
 * Shows the trigger delay as a primary row in the burst menu. The channel ID, the value and the
 * selected digit all come from the trigger wrapper's trigDelay, and availability comes from the
 * channel alone. Unlike the period row, it does not write widgetsAvailableMap.
 */
@Composable
fun BurstDelayTitleAndEdit(uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_DELAY_EDIT,
                           channelParamWrapper: ChannelParamWrapper,
                           utilityParamWrapper: UtilityParamWrapper,
                           triggerParamWrapper: TriggerParamWrapper) {
    val channelID = triggerParamWrapper.param.channelID
    val color = channelID.getChannelColor()
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    // The selected widget is unwrapped to its value at once instead of being kept as State; the
    // comparison below works the same way.
    val selected = channelParamWrapper.selectedWidget.observeAsState().value
    val isSelected = selected == uiWidgetType && menuFocus.value == channelID
    val channelAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    val channelAvailableTrue = channelAvailable?.isAvailable() ?: false
    Box(
        modifier = Modifier
            .layoutId("delayTitle")
            .size(channelMenuPrimaryItemWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground()
            .alpha(if (channelAvailableTrue) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(R.string.api_fgen_source_base_burst_delay), style = primaryTitleTextStyle.copy(color = color))
    }

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val isEdit = isSelected && isInDigitEditMode.value == true
    val curSelectDigit = triggerParamWrapper.trigDelay.selectDigit.observeAsState()
    // A click selects this widget and calls onTriggerDelayClick with the trigger wrapper, but only
    // while the channel is available.
    DigitSelectionAndOperationText(
        text = pairToString(triggerParamWrapper.trigDelay.value.observeAsState().value),
        modifier = Modifier
            .layoutId("delayEdit")
            .size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground(isSelected, channelAvailableTrue, color)
            .clickableWithSelectChannel(enabled = channelAvailableTrue,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                onClick = { onTriggerDelayClick(triggerParamWrapper) },
                uiWidgetType = uiWidgetType),
        textStyle = galberoTextLargeStyle,
        isEdit = isEdit,
        curSelectDigit = curSelectDigit.value ?: 0,
        color = color)
}

/**
 * Shows the polarity row: a title and a spinner whose text is the first element of the observed
 * polarity value. A click opens showPolarityTypeSpinner at the bounds recorded under this row's
 * widget type. The row uses the layout ids "polarityTitle" and "polaritySpinner".
 */
@Composable
fun BurstPolarityTitleAndEdit(context: Context,
                              uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_POLARITY_SPINNER,
                              burstParamWrapper: BurstParamWrapper,
                              channelParamWrapper: ChannelParamWrapper,
                              utilityParamWrapper: UtilityParamWrapper) {
    val channelID = burstParamWrapper.param.channelID
    val color = channelID.getChannelColor()
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selected = channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = selected.value == uiWidgetType && menuFocus.value == channelID
    val channelAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    val channelAvailableTrue = channelAvailable?.isAvailable() ?: false
    Text(
        text = stringResource(R.string.api_fgen_source_base_burst_gatepolarity),
        modifier = Modifier
            .layoutId("polarityTitle")
            .alpha(if (channelAvailableTrue) 1f else 0.5f),
        style = normalTitleTextStyle
    )
    val polarity = burstParamWrapper.polarity.value.observeAsState();
    SpinnerStyleText(modifier = Modifier
        .layoutId("polaritySpinner")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
        .secondaryMenuWidgetBackground(isSelected, channelAvailableTrue, color)
        .onGloballyPositioned {
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
        }
        .clickableWithSelectChannel(enabled = channelAvailableTrue,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            onClick = {
                showPolarityTypeSpinner(context, burstParamWrapper, channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType])
            },
            uiWidgetType = uiWidgetType),
        spinnerText = remember(polarity) { {
            polarity.value?.first
        }},
        color = color)
}

/**
 * Shows the idle-level row: a spinner for the idle-level type and, only for the user-set type, a
 * digit editor for the level. Both widgets share one availability flag: it is false when the
 * channel is unavailable or the continuous wave type is noise.
 */
@Composable
fun BurstIdleLevelTitleSpinnerAndEdit(context: Context,
                                      uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_SPINNER,
                                      uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_EDIT,
                                      outputParamWrapper: OutputParamWrapper,
                                      contParamWrapper: ContParamWrapper,
                                      channelParamWrapper: ChannelParamWrapper,
                                      utilityParamWrapper: UtilityParamWrapper) {
    val channelID = channelParamWrapper.param.channelID
    val color = channelID.getChannelColor()
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selected = channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = selected.value == uiSpinnerWidgetType && menuFocus.value == channelID
    val isEditSelected = selected.value == uiEditWidgetType && menuFocus.value == channelID
    // 当是噪声时,空闲电平变为灰色
    val waveTypeAvailable = contParamWrapper.waveType.value.observeAsState().value?.third != TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1
    val channelAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value
    // For example, with the channel available and the wave type set to noise, this gives false,
    // and both map entries below are written with false.
    val widgetAvailable = isWidgetAvailable(channelAvailable, waveTypeAvailable)
    channelParamWrapper.widgetsAvailableMap[uiSpinnerWidgetType] = widgetAvailable
    channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] = widgetAvailable
    Text(
        text = stringResource(R.string.msg_afg_wave_burst_param_idle),
        modifier = Modifier
            .layoutId("idleLevelTitle")
            .alpha(if (widgetAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )
    // The first element of this value is the spinner text; the third is compared with the user-set
    // idle type further down.
    val idleLevelTypeAndUnit = outputParamWrapper.idleLevelType.value.observeAsState();
    SpinnerStyleText(modifier = Modifier
        .layoutId("idleLevelSpinner")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
        .secondaryMenuWidgetBackground(isSelected, widgetAvailable, color)
        .onGloballyPositioned {
            channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] = it.boundsInRoot()
        }
        .clickableWithSelectChannel(enabled = widgetAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            onClick = {
                showIdleLevelTypeSpinner(context, outputParamWrapper, channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType])
            },
            uiWidgetType = uiSpinnerWidgetType),
        spinnerText = remember(idleLevelTypeAndUnit) { {
            idleLevelTypeAndUnit.value?.first
        }},
        color = color)

    // Observed before the condition below, so these subscriptions exist whether or not the editor
    // is shown.
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val isEdit = isEditSelected && isInDigitEditMode.value == true
    val curSelectDigit = outputParamWrapper.idleLevel.selectDigit.observeAsState()
    // Only the user-set type gets an editor; for any other type, or while the value is null, the
    // level is not editable here.
    if (idleLevelTypeAndUnit.value?.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) { // 用户手动输入
        val idle = pairToString(outputParamWrapper.idleLevel.value.observeAsState().value)
        // The width is fixed at 100.dp instead of the shared edit width. A click calls
        // onSettingIdleLevelClick, imported from the settings content, with the output wrapper.
        DigitSelectionAndOperationText(
            text = idle,
            modifier = Modifier
                .layoutId("idleLevelEdit")
                .size(100.dp, channelMenuNormalItemHeight)
                .secondaryMenuWidgetBackground(isEditSelected, widgetAvailable, color)
                .clickableWithSelectChannel(enabled = widgetAvailable,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    onClick = { onSettingIdleLevelClick(outputParamWrapper) },
                    uiWidgetType = uiEditWidgetType),
            isPrimary = false,
            textStyle = editTextStyle,
            isEdit = isEdit,
            curSelectDigit = curSelectDigit.value ?: 0,
            color = color)
    }
}

/**
 * Previews the section on a landscape device spec, with every wrapper built by the fake factories
 * for channel 1.
 */
@Preview(device = "spec:width=1133dp,height=710dp,dpi=480,isRound=false,chinSize=0dp,orientation=landscape",
    showBackground = true,
    name = "Burst N Cycle LandscapePreview")
@Composable
fun ChannelMenuBurstNCycleContentPreview() {
    val context = LocalContext.current
    ChannelMenuBurstNCycleContent(
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        outputParamWrapper = fakeOutputParamWrapper(1, context),
        burstParamWrapper = fakeBurstParamWrapper(1, context),
        contParamWrapper = fakeContParamWrapper(1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        triggerParamWrapper = fakeTriggerParamWrapper(1, context),
    )
}
