/*
 * Renders one channel's burst N-cycle settings menu: delay, period, trigger source, start phase,
 * cycle count, idle level and a waveform picture. Each item is drawn by its own composable and
 * tagged with a layoutId. ChannelMenuBurstNCycleContent chooses one of two ConstraintSets by
 * display mode and passes the parameter wrappers down, and the constraint sets place children only
 * through those layoutId strings, so a tag and its createRefFor name must match exactly. Every
 * widget derives selection, focus and availability from observed LiveData, and on click goes
 * through clickableWithSelectChannel with its widget type. Spinners store their root bounds in the
 * channel wrapper's widgetBoundsIntRootMap for the click handler, and several widgets record their
 * enabled state in widgetsAvailableMap during composition.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemSpace2
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.util.LogUtil
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuSmallEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.waveformDiagramSize
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.main.menu.content.WaveformDiagram
import com.galbero.fgen.main.menu.content.burst.onBurstCyclesClick
import com.galbero.fgen.main.menu.content.burst.showCyclesTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.util.MappingHelper
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.main.menu.content.burst.onBurstPhaseClick
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import android.content.Context
import com.galbero.fgen.main.menu.content.trigger.showSourceTypeSpinner
import com.galbero.afg.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.theme.channelMenuPrimaryEditWidth2
import com.galbero.afg.theme.channelMenuPrimaryItemWidth2
import com.galbero.afg.theme.channelMenuSecondaryItemHeight2
import com.galbero.fgen.main.menu.content.burst.onBurstPeriodClick
import com.galbero.fgen.main.menu.content.burst.onTriggerDelayClick
import com.galbero.fgen.main.menu.content.burst.showPolarityTypeSpinner
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiBurstIdleEnum
import com.galbero.fgen.main.menu.content.setting.onSettingIdleLevelClick
import com.galbero.fgen.main.menu.content.setting.showIdleLevelTypeSpinner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.fgen.util.fakeBurstParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeTriggerParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

@Composable
fun ChannelMenuBurstNCycleContent(
    modifier: Modifier = Modifier,
    utilityParamWrapper: UtilityParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
) {
    // The burst wrapper's channel ID tags both log lines. The start time is taken again on every
    // recomposition, so each measured span starts from the latest composition, not the first.
    val channelId = burstParamWrapper.param.channelID
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("BurstNCycle$channelId, startTimeMillis: $startTimeMillis")

    // showRenderingTime starts false and the first draw sets it true. Writes of an equal value do
    // not count as a change for mutableStateOf, so only that first write schedules another
    // recomposition. That recomposition is when DebugRenderingTime first receives true.
    var showRenderingTime by remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }

    // The idle level type is observed here as well as inside the idle level widget because the
    // layout depends on it: a user-set type adds a placement for the idle level edit.
    val burstIdleLevelType by outputParamWrapper.idleLevelType.value.observeAsState()
    // Display mode and auto display type together decide, through isFourChannelMode, which layout
    // and spacing are used. Only the third element of the display mode value is passed on.
    val channelDisplayMode by utilityParamWrapper.channelDisplayMode.value.observeAsState()
    val autoDisplayType by utilityParamWrapper.autoDisplayType.observeAsState()

    // The four-channel layout stacks each edit under its title and uses menuItemSpace2. The other
    // layout places edits beside their titles and uses menuItemSpace.
    val constraintSet = if (
        isFourChannelMode(channelDisplayMode?.third, autoDisplayType)
    ) createBurstNCycleConstraintSet2(burstIdleLevelType, menuItemSpace2)
    else createBurstNCycleConstraintSet(burstIdleLevelType, menuItemSpace)
    // The context is read once here and handed to the source type and idle level widgets, whose
    // click lambdas open drop-downs and cannot read LocalContext themselves.
    val context = LocalContext.current
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .padding(menuItemSpace)
            .drawWithContent {
                // drawContent runs before the time is taken, so the stored span covers drawing the
                // children as well as composing them.
                drawContent()
                // Measures the time from composition start until the content has been drawn
                showRenderingTime = true
                // Example: composition starts at t=1000 ms and drawing finishes at t=1016 ms, so
                // 16 is stored. The value lands in the array slot and is read by
                // DebugRenderingTime on a later composition, not in this frame.
                spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
                LogUtil.TimberWrapper.w("BurstNCycle" + channelId + ", spendTimeMillis: " + spendTimeMillis[0])
            }
    ) {
        // Screen position comes from each child's layoutId in the constraint set, not from the
        // order of these calls. The order affects only which child is drawn over another.
        BurstDelayTitleAndEdit(
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
        )
        BurstPeriodTitleAndEdit(
            burstParam = burstParamWrapper,
            channelParam = channelParamWrapper,
            utilityParam = utilityParamWrapper,
        )

        // The burst wrapper is passed as well because the source type drop-down handler takes the
        // channel, trigger and burst wrappers together.
        BurstTrigSourceTypeTitleAndSpinner(
            context,
            burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
        )
        // This is the secondary-styled phase variant, whose availability follows the channel
        // alone. BurstPhaseTitleAndEdit1 also checks the phase parameter's own flag.
        BurstPhaseTitleAndEdit2(
            burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )
        BurstCyclesTitleAndEdit(
            burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )
        // contParamWrapper is read only for the wave type, which disables the idle level widgets
        // when it is noise.
        BurstIdleLevelTitleSpinnerAndEdit(
            context,
            outputParamWrapper = outputParamWrapper,
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )
        // The diagram is placed by its layoutId like the other widgets: bottom-end in the first
        // layout, top-end in the four-channel one.
        BurstWaveformDiagram(burstParamWrapper, channelParamWrapper, utilityParamWrapper)

        // The array slot is read at composition time. On the first composition it still holds 0
        // and showRenderingTime is false.
        DebugRenderingTime(utilityParamWrapper, showRenderingTime, spendTimeMillis[0])
    }
}

/**
 * Draws the burst waveform picture in the channel's color. It is never editable and is drawn at
 * half alpha unless the channel is available. waveformDiagramSize gives a result whose first
 * element is used both as the modifier size and as waveImgSize, and whose third element is passed
 * as vertical. The drawable resource is the second element of the observed burst type, so it is
 * null until that LiveData has a value.
 */
@Composable
fun BurstWaveformDiagram(
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = burstParamWrapper.param.channelID
    val colorValue = getChannelColor(channelID)
    // A null availability counts as unavailable, which gives the 0.5 alpha below.
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()

    val size = waveformDiagramSize(utilityParamWrapper)
    val burstType = burstParamWrapper.burstType.value.observeAsState()
    WaveformDiagram(
        modifier = Modifier
            .layoutId("waveformDiagram")
            .size(size.first)
            .alpha(if (isChannelAvailable.value?.isAvailable() == true) 1f else 0.5f),
        waveformDrawableRes = burstType.value?.second,
        tintColor = colorValue,
        isEditable = false,
        vertical = size.third,
        waveImgSize = size.first
    )
}

/**
 * Draws the cycle count title and a spinner that switches between infinite and counted cycles. A
 * digit edit for the count is added only when the observed infinite flag is exactly false, so a
 * null flag hides the edit as well. Spinner and edit are selected independently: each compares the
 * channel's selected widget with its own widget type and also requires the menu focus to be on
 * this channel.
 */
@Composable
private fun BurstCyclesTitleAndEdit(
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_EDIT,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // This widget reads its own context for the resource list and the spinner handler rather than
    // taking one as a parameter.
    val context = LocalContext.current
    val channelID = burstParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val isInfiniteCycles = burstParamWrapper.isInfiniteCycles.observeAsState()
    // The list is read from the string-array resource on each recomposition. Its entries give the
    // string resource IDs that the spinner shows.
    val rcycleEndEntries = MappingHelper.getList(context, R.array.api_fgen_source_burst_ncycles)
    var rcycleEndTextID = R.string.app_name
    // Index 0 is shown while isInfiniteCycles is true, and index 1 when it is false or null.
    // Example: true shows entries[0].strResId, false shows entries[1].strResId. With fewer than
    // two entries, the spinner keeps app_name.
    if (rcycleEndEntries.size >= 2) {
        rcycleEndTextID = if (isInfiniteCycles.value == true) rcycleEndEntries[0].strResId else rcycleEndEntries[1].strResId
    }
    // Both checks are needed. A channel keeps its selected widget while the menu focus moves to
    // another channel, and that channel's widgets must then show no selection.
    val menuFocusObserver = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetObserver = channelParamWrapper.selectedWidget.observeAsState()
    val isSpinnerSelected = selectedWidgetObserver.value == uiSpinnerWidgetType &&
            menuFocusObserver.value == channelID
    val isEditSelected = selectedWidgetObserver.value == uiEditWidgetType &&
            menuFocusObserver.value == channelID
    val channelAvailabilityStateObserver = channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability counts as disabled. Disabled widgets are drawn at half alpha, and
    // clickableWithSelectChannel receives enabled = false.
    val isWidgetEnable = channelAvailabilityStateObserver.value?.isAvailable() == true
    // This is observed outside the branch below, so the cycle count stays subscribed even while
    // cycles are infinite and the edit is hidden.
    val cyclesStateObserver = burstParamWrapper.cycles.value.observeAsState()
    //Title
    Text(
        text = stringResource(R.string.api_fgen_source_burst_ncycles),
        modifier = Modifier
            .layoutId("cyclesTitle")
            .alpha(if (isWidgetEnable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    //Spinner
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("cyclesSpinner")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper),
            )
            .secondaryMenuWidgetBackground(
                isSelected = isSpinnerSelected,
                enable = isWidgetEnable,
                borderColor = channelColor
            )
            .onGloballyPositioned {
                // Bounds are rewritten on every global position change. The click lambda reads the
                // map when it runs, so it sees the latest position instead of a captured one.
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] =
                    it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enabled = isWidgetEnable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiSpinnerWidgetType
            ) {
                // The bounds entry is looked up at click time and may be null if the spinner has
                // not been laid out yet.
                showCyclesTypeSpinner(
                    context = context,
                    burstParamWrapper = burstParamWrapper,
                    boundsInRoot = channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType]
                )
            },
        getTextStrResId = {
            rcycleEndTextID
        },
        color = channelColor,
        style = editTextStyle(utilityParamWrapper)
    )

    //Edit
    if (isInfiniteCycles.value == false) {
        // These states are observed only while the edit is composed. When cycles switch to
        // infinite, the edit and its subscriptions leave composition together.
        val isEditWidgetInEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
        // The digit cursor appears only when this edit is the selected widget and the channel is
        // in digit edit mode. A null mode counts as off.
        val isEditing =
            isEditSelected && (isEditWidgetInEditMode.value ?: false)
        val selectDigit = burstParamWrapper.cycles.selectDigit.observeAsState()
        // pairToString formats the observed cycle value for display. The same helper formats
        // phase, period, delay and idle level in this file.
        val text1 = cyclesStateObserver.value.pairToString()
        DigitSelectionAndOperationText(
            modifier = Modifier
                .layoutId("cyclesEdit")
                .size(
                    width = channelMenuSmallEditWidth(utilityParamWrapper),
                    height = channelMenuNormalItemHeight(utilityParamWrapper),
                )
                .secondaryMenuWidgetBackground(
                    isSelected = isEditSelected,
                    enable = isWidgetEnable,
                    borderColor = channelColor
                )
                .clickableWithSelectChannel(
                    enabled = isWidgetEnable,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = uiEditWidgetType
                ) {
                    // The trailing lambda holds the cycles-specific action.
                    // clickableWithSelectChannel receives the enabled flag, both wrappers and the
                    // edit's widget type.
                    onBurstCyclesClick(burstParamWrapper)
                },
            style = editTextStyle(utilityParamWrapper),
            text = text1,
            isDigitEditMode = isEditing,
            currentSelectedDigit = selectDigit.value ?: 0,
            highlightColor = channelColor,
            isSeparateUnit = false
        )
    }
}

/**
 * Primary-styled variant of the start phase widgets. The title is a channel-colored label centered
 * in a primarySize box, and the edit uses galberoTextStyle with isUnitSmall. Unlike
 * BurstPhaseTitleAndEdit2, it also requires the phase parameter's own available flag. It writes
 * that combined result into widgetsAvailableMap on every composition.
 */
@Composable
fun BurstPhaseTitleAndEdit1(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = burstParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Focused only when this widget is selected and the menu focus is on this channel
    val focus = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val phaseAvailable by burstParamWrapper.phase.available.observeAsState()
    // isWidgetAvailable merges channel availability with the phase flag. The result dims the
    // title, disables the edit's click and draws the edit background as disabled.
    val available = isWidgetAvailable(channelAvailable, phaseAvailable)
    // Written during composition, so the map entry for this widget type follows each recomposition
    // of this widget.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    Box(
        modifier = ((Modifier.layoutId("phaseTitle")).primarySize(utilityParamWrapper)).primaryMenuWidgetBackground().alpha(if (available) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_advance_list_start_phase),
            style = primaryTitleTextStyle.copy(
                color = channelColor
            )
        )
    }

    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // The cursor needs both focus and digit edit mode, and a null mode counts as off. Focus
    // requires the menu focus on this channel, so unfocused channels never show a cursor.
    val showDigitEditCursor = focus && inDigitEditMode == true

    val selectDigit by burstParamWrapper.phase.selectDigit.observeAsState()
    val phaseValue by burstParamWrapper.phase.value.observeAsState()
    val content = phaseValue.pairToString()

    // No size modifier is applied to this edit, unlike the secondary variant, which fixes the
    // normal edit width and item height.
    DigitSelectionAndOperationText(
        text = content,
        modifier = Modifier
                .layoutId("phaseEdit").primaryMenuWidgetBackground(isSelected = focus,
            enable = available,
            borderColor = channelColor).clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
            // The phase action receives only the burst wrapper. The widget type for selection goes
            // to clickableWithSelectChannel instead.
            onBurstPhaseClick(burstParamWrapper)
        },
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = showDigitEditCursor,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = channelColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

/**
 * 突发相位标题与编辑框
 */
@Composable
private fun BurstPhaseTitleAndEdit2(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // This variant uses the secondary style and the phase_phase title string. Its availability
    // comes from the channel alone; it does not read the phase parameter's available flag and does
    // not write widgetsAvailableMap.
    val channelID = burstParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)


    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val focus = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null channel availability makes both the title and the edit disabled.
    val available = channelAvailable?.isAvailable() == true
    Text(
        text = stringResource(R.string.api_fgen_source_phase_phase),
        style = normalTitleTextStyle(
            utilityParamWrapper
        ),
        modifier = Modifier
            .layoutId("phaseTitle")
            .alpha(if (available) 1f else 0.5f)
    )

    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val showDigitEditCursor = focus && inDigitEditMode == true

    // A null selected digit is passed as digit 0 below.
    val selectDigit by burstParamWrapper.phase.selectDigit.observeAsState()
    val phaseValue by burstParamWrapper.phase.value.observeAsState()
    val content = phaseValue.pairToString()



    // The edit is fixed to the normal edit width and item height. The second constraint set gives
    // phaseEdit no dimension of its own, so these sizes hold in both layouts.
    DigitSelectionAndOperationText(
        text = content,
        modifier = Modifier
                .layoutId("phaseEdit")
                .size(
                    channelMenuNormalEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper)
                ).secondaryMenuWidgetBackground(isSelected = focus,
            enable = available,
            borderColor = channelColor).clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
            onBurstPhaseClick(burstParamWrapper)
        },
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = showDigitEditCursor,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = channelColor
    )
}

// Builds the burst trigger source type title and its spinner.
@Composable
fun BurstTrigSourceTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_TRIG_SOURCE_TYPE_SPINNER,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    triggerParamWrapper: TriggerParamWrapper
) {
    // The channel ID comes from the trigger wrapper here, and both color and focus use it. If the
    // trigger and channel wrappers belonged to different channels, focus would be checked against
    // the wrong ID.
    val channelID = triggerParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Highlighted only when this widget is selected and the menu focus is on this channel
    val isSelected = selectedWidget == uiWidgetType && menuFocus == channelID

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Only channel availability gates this spinner, and nothing is written to widgetsAvailableMap
    // for it.
    val isEnable = channelAvailable?.isAvailable() == true

    Text(
        text = stringResource(id = R.string.api_fgen_source_burst_source),
        modifier = Modifier
            .layoutId("sourceTypeTitle")
            .alpha(if (isEnable) 1.0f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    // The first element of the observed trigger source and slope value is the string resource
    // shown in the spinner. Until the LiveData has a value, the spinner receives null.
    val sourceType by triggerParamWrapper.trigSourceTypeAndSlopeType.value.observeAsState()

    // The spinner uses the normal edit width and item height from the utility wrapper, as the
    // cycles and idle level spinners do.
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("sourceTypeSpinner")
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = isSelected,
                enable = isEnable,
                borderColor = channelColor
            )
            .onGloballyPositioned { layoutCoordinates ->
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] =
                    layoutCoordinates.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enabled = isEnable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
            ) {
                // The drop-down handler receives all three wrappers and the bounds stored for this
                // widget type. The map lookup happens when the click runs.
                showSourceTypeSpinner(
                    context = context,
                    channelParamWrapper = channelParamWrapper,
                    triggerParamWrapper = triggerParamWrapper,
                    burstParamWrapper = burstParamWrapper,
                    boundsInRoot = channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = { sourceType?.first },
        color = channelColor,
        style = editTextStyle(utilityParamWrapper),
    )

}

// Draws the burst period title and its editable value.
@Composable
private fun BurstPeriodTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_PERIOD_EDIT,
    burstParam: BurstParamWrapper,
    channelParam: ChannelParamWrapper,
    utilityParam: UtilityParamWrapper
) {
    // The edit below uses the fixed primary sizes, not sizes computed from the utility wrapper.
    // The second constraint set replaces them with its own width and height for periodEdit.
    val channelID = burstParam.param.channelID
    val channelColor = getChannelColor(channelID = channelID)
    val menuFocus by utilityParam.menuFocus.observeAsState()
    val selectedWidget by channelParam.selectedWidget.observeAsState()

    val isSelFocus = (selectedWidget == uiWidgetType) && (menuFocus == channelID)

    val isChannelAvailable by channelParam.isChannelAvailable.observeAsState()
    val periodAvailable by burstParam.period.available.observeAsState()
    // Both channel availability and period.available must hold. The result dims the title,
    // disables the edit and is stored in widgetsAvailableMap.
    val isWidgetAvailable = isWidgetAvailable(isChannelAvailable, periodAvailable)
    channelParam.widgetsAvailableMap[uiWidgetType] = isWidgetAvailable

    Box(
        modifier = Modifier
            .layoutId("periodTitle")
            .primarySize(utilityParam)
            .primaryMenuWidgetBackground()
            .alpha(if (isWidgetAvailable) 1.0f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_burst_intperiod),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }

    val isInDigitEditMode by channelParam.isInDigitEditMode.observeAsState()
    // This is the period's selected digit index. A null value is passed as digit 0.
    val digitAutoMove by burstParam.period.selectDigit.observeAsState()

    val periodValue by burstParam.period.value.observeAsState()
    val numberText = periodValue.pairToString()
    // The cursor condition is computed inline: the widget must be selected on the focused channel,
    // and digit edit mode must be exactly true.
    DigitSelectionAndOperationText(
        text = numberText,
        modifier = Modifier
            .layoutId("periodEdit")
            .size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground(isSelFocus, isWidgetAvailable, channelColor)
            .clickableWithSelectChannel(
                enabled = isWidgetAvailable,
                channelParamWrapper = channelParam,
                utilityParamWrapper = utilityParam,
                widgetType = uiWidgetType
            ) {
                // Only the burst wrapper reaches the period action. Channel and utility wrappers
                // are used by clickableWithSelectChannel.
                onBurstPeriodClick(burstParamWrapper = burstParam)
            },
        style = galberoTextStyle(utilityParam),
        isUnitSmall = isUnitSmall(utilityParam),
        isDigitEditMode = isSelFocus && (isInDigitEditMode == true),
        currentSelectedDigit = digitAutoMove ?: 0,
        highlightColor = channelColor
    )
}

@Composable
fun BurstDelayTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_DELAY_EDIT,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    triggerParamWrapper: TriggerParamWrapper
) {
    // Delay is stored in the trigger wrapper: channel ID, value and selected digit all come from
    // triggerParamWrapper. Selection, edit mode and availability come from the channel wrapper.
    // Availability is the channel's alone and is not written to widgetsAvailableMap.
    val channelID = triggerParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    // let turns the observed State into a Boolean at once. Recomposition still tracks the State
    // because its value is read inside the lambda.
    val isInFocus = channelParamWrapper.selectedWidget.observeAsState()
        .let { it.value == uiWidgetType && menuFocus == channelID }
    val isAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
        .let { it.value?.isAvailable() == true }
    Box(
        modifier = Modifier
            .layoutId("delayTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (isAvailable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_burst_delay),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }

    // Edit mode also requires focus, so only the selected delay edit on the focused channel shows
    // a cursor.
    val isInEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
        .let { isInFocus && it.value == true }
    val selectedDigit = triggerParamWrapper.trigDelay.selectDigit.observeAsState().value
    // A null delay is passed directly to pairToString, which produces the text in that case.
    val delay = triggerParamWrapper.trigDelay.value.observeAsState().value.pairToString()
    DigitSelectionAndOperationText(
        text = delay,
        modifier = Modifier
            .layoutId("delayEdit")
            .size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground(isInFocus, isAvailable, channelColor)
            .clickableWithSelectChannel(
                enabled = isAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) {
                onTriggerDelayClick(
                    triggerParamWrapper
                )
            },
        style = galberoTextStyle(utilityParamWrapper),
        currentSelectedDigit = selectedDigit ?: 0,
        isDigitEditMode = isInEditMode,
        isUnitSmall = isUnitSmall(utilityParamWrapper),
        highlightColor = channelColor,
    )
}

/**
 * Draws the gate polarity title and spinner with the same selection, availability and bounds
 * pattern as the other spinners. The spinner text is the first element of the observed polarity
 * value, and a click opens the polarity drop-down at the stored bounds. It uses the polarityTitle
 * and polaritySpinner layoutIds.
 */
@Composable
fun BurstPolarityTitleAndEdit(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_POLARITY_SPINNER,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = burstParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val isInFocus = channelParamWrapper.selectedWidget.observeAsState()
        .let { it.value == uiWidgetType && menuFocus == channelID }
    // A null channel availability disables both title and spinner.
    val isAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
        .let { it.value?.isAvailable() == true }
    Text(
        modifier = Modifier
            .layoutId("polarityTitle")
            .alpha(if (isAvailable) 1f else 0.5f),
        text = stringResource(R.string.api_fgen_source_burst_gatepolarity),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    // Until the polarity LiveData has a value, getTextStrResId returns null.
    val polarity by burstParamWrapper.polarity.value.observeAsState()

    SpinnerStyleText(
        modifier = Modifier
            .layoutId("polaritySpinner")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isInFocus,
                isAvailable,
                channelColor
            )
            // Remember the spinner's bounds so the drop-down can be placed next to it
            .onGloballyPositioned { coordinates ->
                channelParamWrapper.widgetBoundsIntRootMap.put(
                    uiWidgetType,
                    coordinates.boundsInRoot()
                )
            }
            .clickableWithSelectChannel(
                enabled = isAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
            ) {
                // put and get are the same map writes and reads that the other spinners make with
                // index syntax. The bounds are read when the click runs.
                showPolarityTypeSpinner(
                    context,
                    burstParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap.get(uiWidgetType)
                )
            },
        getTextStrResId = { polarity?.first },
        color = channelColor,
        style = editTextStyle(utilityParamWrapper),
    )
}

/**
 * Burst idle level title, spinner and edit widgets of the channel menu.
 * The edit widget is only shown when the idle level type is user set.
 */
@Composable
fun BurstIdleLevelTitleSpinnerAndEdit(
    context: Context,
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_EDIT,
    outputParamWrapper: OutputParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Channel ID, focus and availability come from the channel wrapper. Idle level type, value and
    // selected digit come from the output wrapper.
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()

    // Spinner
    val isSpinnerSelected = selectedWidget.value == uiSpinnerWidgetType &&
            (menuFocus.value == channelID)
    // Edit
    val isEditSelected = selectedWidget.value == uiEditWidgetType &&
            (menuFocus.value == channelID)
    // isSpinnerEditEnabled
    val waveType = contParamWrapper.waveType.value.observeAsState()
    // Noise is detected by comparing the third element of the wave type value with the noise
    // enum's value1. Example: an available channel with a non-noise wave enables the widgets,
    // while the same channel with noise passes false as the second argument and disables them.
    val isNoise = waveType.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1
    val isSpinnerEditEnabled = isWidgetAvailable(
        channelParamWrapper.isChannelAvailable.observeAsState().value, !isNoise)
    // The spinner and the edit are recorded with the same flag, and the edit's entry is written
    // even while the edit is not composed.
    channelParamWrapper.widgetsAvailableMap[uiSpinnerWidgetType] = isSpinnerEditEnabled
    channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] = isSpinnerEditEnabled

    Text(
        text = stringResource(id = R.string.msg_afg_wave_burst_param_idle), modifier = Modifier
            .layoutId("idleLevelTitle")
            .alpha(if (isSpinnerEditEnabled) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val idleLevelType = outputParamWrapper.idleLevelType.value.observeAsState()
    // The remembered lambda is keyed on the State object, not on its value. It reads value each
    // time SpinnerStyleText calls it, so it returns the current type's string without being
    // recreated.
    val idleLevelTypeStr = remember(idleLevelType) {
        {
            idleLevelType.value?.first
        }
    }
    //Spinner
    SpinnerStyleText(modifier = Modifier
        .layoutId("idleLevelSpinner")
        .size(
            channelMenuNormalEditWidth(utilityParamWrapper),
            channelMenuNormalItemHeight(utilityParamWrapper)
        )
        .secondaryMenuWidgetBackground(
            isSelected = isSpinnerSelected,
            enable = isSpinnerEditEnabled,
            borderColor = channelColor
        )
        .onGloballyPositioned { coordinates ->
            channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] =
                coordinates.boundsInRoot()
        }
        .clickableWithSelectChannel(
            isSpinnerEditEnabled, channelParamWrapper, utilityParamWrapper, uiSpinnerWidgetType
        ) {
            // The idle level drop-down receives the output wrapper and the bounds stored for the
            // spinner's widget type.
            showIdleLevelTypeSpinner(
                context,
                outputParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType]
            )
        },
        getTextStrResId = idleLevelTypeStr,
        color = channelColor,
        style = editTextStyle(utilityParamWrapper)
    )

    //Edit
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    // The cursor needs this edit selected on the focused channel and digit edit mode exactly true.
    val isDigitsWidgetSelected = isEditSelected && isInDigitEditMode.value == true
    val selectDigit = outputParamWrapper.idleLevel.selectDigit.observeAsState()

    val burstIdleLevelType = idleLevelType.value
    // The third element is converted with toInt before it is compared with the user-set enum's
    // value1. A null type, or any other value, leaves the edit out of composition.
    if (burstIdleLevelType != null && burstIdleLevelType.third.toInt() == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
        // Observed only inside this branch, so the idle level value is subscribed only while the
        // type is user-set.
        val idleLevel = outputParamWrapper.idleLevel.value.observeAsState()
        val idleLevelStr = idleLevel.value.pairToString()
        //Digit & Operation
        DigitSelectionAndOperationText(
            modifier = Modifier
                .layoutId("idleLevelEdit")
                .size(
                    channelMenuSmallEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper)
                )
                .secondaryMenuWidgetBackground(
                    isSelected = isEditSelected,
                    enable = isSpinnerEditEnabled,
                    borderColor = channelColor
                )
                .clickableWithSelectChannel(
                    isSpinnerEditEnabled, channelParamWrapper, utilityParamWrapper, uiEditWidgetType
                ) {
                    // The idle level action receives only the output wrapper.
                    onSettingIdleLevelClick(outputParamWrapper)
                },
            text = idleLevelStr,
            isSeparateUnit = false,
            isDigitEditMode = isDigitsWidgetSelected,
            currentSelectedDigit = selectDigit.value ?: 0,
            style = editTextStyle(utilityParamWrapper),
            highlightColor = channelColor,
        )
    }

}

/*
 * Layout of the burst N-cycle menu; the idle level edit is only placed
 * when the idle level is user-defined.
 */
fun createBurstNCycleConstraintSet(
    idleLevelType: Triple<Int, Int, Int>?,
    itemSpace: Dp
): ConstraintSet {
    // Each createRefFor name must equal a layoutId set by a widget. A reference whose widget is
    // not composed, such as cyclesEdit while cycles are infinite, has nothing to place.
    return ConstraintSet {
        val delayTitle = createRefFor("delayTitle")
        val delayEdit = createRefFor("delayEdit")
        val periodTitle = createRefFor("periodTitle")
        val periodEdit = createRefFor("periodEdit")
        val sourceTypeTitle = createRefFor("sourceTypeTitle")
        val sourceTypeSpinner = createRefFor("sourceTypeSpinner")
        val phaseTitle = createRefFor("phaseTitle")
        val phaseEdit = createRefFor("phaseEdit")
        val cyclesTitle = createRefFor("cyclesTitle")
        val cyclesSpinner = createRefFor("cyclesSpinner")
        val cyclesEdit = createRefFor("cyclesEdit")
        val idleLevelTitle = createRefFor("idleLevelTitle")
        val idleLevelSpinner = createRefFor("idleLevelSpinner")
        val idleLevelEdit = createRefFor("idleLevelEdit")
        val waveformDiagram = createRefFor("waveformDiagram")
        val renderingTime = createRefFor("renderingTime")
        constrain(delayTitle) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        // Each edit sits beside its title, and the period row under the delay row.
        constrain(delayEdit) {
            top.linkTo(delayTitle.top)
            start.linkTo(delayTitle.end, itemSpace)
        }
        constrain(periodTitle) {
            top.linkTo(delayTitle.bottom, itemSpace)
            start.linkTo(delayTitle.start)
        }
        constrain(periodEdit) {
            top.linkTo(periodTitle.top)
            start.linkTo(periodTitle.end, itemSpace)
        }
        // The order of constrain calls does not matter: links are recorded here and resolved when
        // the layout is measured, so cyclesEdit may link to cyclesSpinner before cyclesSpinner is
        // constrained.
        constrain(cyclesEdit) {
            top.linkTo(cyclesSpinner.bottom, itemSpace)
            start.linkTo(cyclesSpinner.start)
        }
        // Titles sit above their widget. The source type and idle level titles link their bottom to
        // the widget's top, with itemSpace between them; the cycles and phase titles take their top
        // from the row above, and their widgets hang under them.
        constrain(cyclesTitle) {
            // Example with spacing s: the cycles title starts s below the period edit, the cycles
            // spinner s below the title, and the cycles edit s below the spinner.
            top.linkTo(periodEdit.bottom, itemSpace)
            start.linkTo(cyclesSpinner.start)
        }
        constrain(sourceTypeSpinner) {
            top.linkTo(cyclesSpinner.top)
            start.linkTo(cyclesSpinner.end, itemSpace)
        }
        // The bottom link with a margin puts the title's bottom s above the spinner's top. The
        // title takes the spinner's start.
        constrain(sourceTypeTitle) {
            bottom.linkTo(sourceTypeSpinner.top, itemSpace)
            start.linkTo(sourceTypeSpinner.start)
        }
        // Phase forms a column under the source type spinner. The title sits s below the spinner,
        // and the edit sits s below the title, both at the spinner's start.
        constrain(phaseEdit) {
            top.linkTo(phaseTitle.bottom, itemSpace)
            start.linkTo(sourceTypeSpinner.start)
        }
        constrain(phaseTitle) {
            top.linkTo(sourceTypeSpinner.bottom, itemSpace)
            start.linkTo(phaseEdit.start)
        }
        // cyclesSpinner anchors the rows of cycles, source type, phase and idle level widgets, which
        // start under the period row at the parent's start.
        constrain(cyclesSpinner) {
            top.linkTo(cyclesTitle.bottom, itemSpace)
            start.linkTo(parent.start)
        }
        constrain(idleLevelTitle) {
            bottom.linkTo(idleLevelSpinner.top, itemSpace)
            start.linkTo(idleLevelSpinner.start)
        }
        // Both branches place the idle level spinner the same way, beside the phase edit at its
        // top. The user-set branch only adds the idle level edit, s to the spinner's right.
        // Example: a cycles spinner of width w1 starts at x=0, source type and phase start at
        // w1+s, and the idle level spinner starts at w1+s+wp+s, where wp is the phase edit width.
        if (idleLevelType != null && idleLevelType.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
            constrain(idleLevelSpinner) {
                top.linkTo(phaseEdit.top)
                start.linkTo(phaseEdit.end, itemSpace)
            }
            constrain(idleLevelEdit) {
                top.linkTo(idleLevelSpinner.top)
                start.linkTo(idleLevelSpinner.end, itemSpace)
            }
        } else {
            constrain(idleLevelSpinner) {
                top.linkTo(phaseEdit.top)
                start.linkTo(phaseEdit.end, itemSpace)
            }
        }
        // The diagram and the rendering time are both pinned to the parent's bottom-end corner,
        // independent of the menu widgets.
        constrain(waveformDiagram) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
        // The rendering time shares the diagram's bottom-end anchor, so the two overlap when both
        // are drawn.
        constrain(renderingTime) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}

/*
 * Alternative layout: the idle level row follows the cycles column and the
 * phase edit is placed between the source type spinner and the idle level spinner.
 */
fun createBurstNCycleConstraintSet2(
    idleLevelType: Triple<Int, Int, Int>?,
    itemSpace: Dp = 0.dp
): ConstraintSet {
    // In this layout the titles sit above their edits in the top rows, and the lower row runs left
    // to right without gaps. The cycles spinner is at x=0, the source type spinner at its end, the
    // phase edit at the source type's end, and the idle level spinner one itemSpace further. The
    // 0.dp default applies only when no spacing is passed; the main composable passes
    // menuItemSpace2.
    return ConstraintSet {
        val delayTitle = createRefFor("delayTitle")
        val delayEdit = createRefFor("delayEdit")
        val periodTitle = createRefFor("periodTitle")
        val periodEdit = createRefFor("periodEdit")
        val sourceTypeTitle = createRefFor("sourceTypeTitle")
        val sourceTypeSpinner = createRefFor("sourceTypeSpinner")
        val phaseTitle = createRefFor("phaseTitle")
        val phaseEdit = createRefFor("phaseEdit")
        val cyclesTitle = createRefFor("cyclesTitle")
        val cyclesSpinner = createRefFor("cyclesSpinner")
        val cyclesEdit = createRefFor("cyclesEdit")
        val idleLevelTitle = createRefFor("idleLevelTitle")
        val idleLevelSpinner = createRefFor("idleLevelSpinner")
        val idleLevelEdit = createRefFor("idleLevelEdit")
        val waveformDiagram = createRefFor("waveformDiagram")
        val renderingTime = createRefFor("renderingTime")
        constrain(delayTitle) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        // The edits get four-pane sizes here: the delay edit has none of its own, and the period
        // edit's own size is the two-pane one, wider and taller than the pane.
        constrain(delayEdit) {
            // The delay edit sits itemSpace below its title, at the title's start.
            top.linkTo(delayTitle.bottom, itemSpace)
            start.linkTo(delayTitle.start)
            width = Dimension.value(channelMenuPrimaryItemWidth2)
            height = Dimension.value(channelMenuSecondaryItemHeight2)
        }
        constrain(periodTitle) {
            // The period title shares the delay title's top, so the two title boxes form one row.
            top.linkTo(delayTitle.top)
            start.linkTo(delayTitle.end, itemSpace)
        }
        constrain(periodEdit) {
            top.linkTo(periodTitle.bottom, itemSpace)
            start.linkTo(periodTitle.start)
            width = Dimension.value(channelMenuPrimaryEditWidth2)
            height = Dimension.value(channelMenuSecondaryItemHeight2)
        }
        constrain(cyclesEdit) {
            top.linkTo(cyclesSpinner.bottom, itemSpace)
            start.linkTo(cyclesSpinner.start)
        }
        constrain(cyclesTitle) {
            // There is no margin here, so the cycles title touches the period edit's bottom. The
            // spinner then sits itemSpace below the title.
            top.linkTo(periodEdit.bottom)
            start.linkTo(cyclesSpinner.start)
        }
        constrain(sourceTypeSpinner) {
            top.linkTo(cyclesSpinner.top)
            // The source type spinner starts right at the cycles spinner's end, with no gap,
            // unlike the first layout.
            start.linkTo(cyclesSpinner.end)
        }
        constrain(sourceTypeTitle) {
            bottom.linkTo(sourceTypeSpinner.top, itemSpace)
            start.linkTo(sourceTypeSpinner.start)
        }
        constrain(phaseEdit) {
            top.linkTo(sourceTypeSpinner.top)
            start.linkTo(sourceTypeSpinner.end)
        }
        constrain(phaseTitle) {
            // The phase edit shares the source type spinner's top, so its title is placed
            // itemSpace above it, in the same way as the source type title.
            bottom.linkTo(phaseEdit.top, itemSpace)
            start.linkTo(phaseEdit.start)
        }
        // The row of cycles, source type, phase and idle level starts under the delay and period
        // edits, at the parent's start.
        constrain(cyclesSpinner) {
            top.linkTo(cyclesTitle.bottom, itemSpace)
            start.linkTo(parent.start)
        }
        constrain(idleLevelTitle) {
            // The idle level title copies the cycles title's top instead of linking above its own
            // spinner.
            top.linkTo(cyclesTitle.top)
            start.linkTo(idleLevelSpinner.start)
        }
        // The same branching as in the first layout applies: only a user-set type adds a placement
        // for the idle level edit beside the spinner.
        if (idleLevelType != null && idleLevelType.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
            constrain(idleLevelSpinner) {
                top.linkTo(phaseEdit.top)
                start.linkTo(phaseEdit.end, itemSpace)
            }
            constrain(idleLevelEdit) {
                top.linkTo(idleLevelSpinner.top)
                start.linkTo(idleLevelSpinner.end, itemSpace)
            }
        } else {
            constrain(idleLevelSpinner) {
                top.linkTo(phaseEdit.top)
                start.linkTo(phaseEdit.end, itemSpace)
            }
        }
        // Unlike the first layout, the diagram is pinned to the top-end corner, while the
        // rendering time stays at bottom-end.
        constrain(waveformDiagram) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
        constrain(renderingTime) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}

@Composable
fun ChannelMenuBurstNCycleContentPreview() {
    val context = LocalContext.current
    ChannelMenuBurstNCycleContent(
        burstParamWrapper = fakeBurstParamWrapper(1, context),
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        outputParamWrapper = fakeOutputParamWrapper(1, 1, context),
        contParamWrapper = fakeContParamWrapper(1, context),
        triggerParamWrapper = fakeTriggerParamWrapper(1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
    )
}
