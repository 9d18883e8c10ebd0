/*
 * Builds the sweep page of a channel menu in Jetpack Compose: a ConstraintLayout holding title and
 * edit pairs for the sweep frequencies, times and holds, a trigger source spinner, an optional
 * step edit and a waveform picture. Each child reads its values from LiveData on the sweep,
 * channel, trigger and utility wrappers through observeAsState. Clicks go through
 * clickableWithSelectChannel to the sweep click handlers. Children are placed only by string
 * layout ids, and the two ConstraintSet builders must use the same ids; the utility wrapper's
 * display mode picks the normal set or the four-channel set. The step row appears only for the
 * step sweep type, and the composable and both builders test that same value.
 */
package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalEditWidth2
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemSpace2
import com.galbero.afg.theme.normalLargeFontSize
import com.galbero.afg.theme.normalSmallFontSize
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.orientation
import com.galbero.afg.theme.primarySize2
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.afg.theme.waveformDiagramSize
import com.galbero.fgen.cil.TApiSweepTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_EDIT
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_SWITCH
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_SWEEP_RETURN_TIME_EDIT
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_EDIT
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_SWITCH
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_SWEEP_START_HOLD_EDIT
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_SWEEP_STEP_EDIT
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_SWEEP_STOP_HOLD_EDIT
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_SWEEP_SWEEP_TIME_EDIT
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_SWEEP_TRIG_SOURCE_TYPE_SPINNER
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.sweep.isStartEndType
import com.galbero.fgen.data.sweep.toggleStartEndAndCenterSpan
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.fgen.main.menu.content.WaveformDiagram
import com.galbero.fgen.main.menu.content.sweep.onSweepEndFreqClick
import com.galbero.fgen.main.menu.content.sweep.onSweepReturnClick
import com.galbero.fgen.main.menu.content.sweep.onSweepStartClick
import com.galbero.fgen.main.menu.content.sweep.onSweepStartFreqClick
import com.galbero.fgen.main.menu.content.sweep.onSweepStepClick
import com.galbero.fgen.main.menu.content.sweep.onSweepStopClick
import com.galbero.fgen.main.menu.content.sweep.onSweepTimeClick
import com.galbero.fgen.main.menu.content.trigger.showSourceTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeSweepParamWrapper
import com.galbero.fgen.util.fakeTriggerParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.fgen.view.SwitchImage2
import com.galbero.util.LogUtil

/**
 * Root of the sweep page. Each recomposition records a start time, picks a constraint set and
 * emits all children. The draw pass then measures how long it took from composition to draw and
 * hands that to DebugRenderingTime. The constraint set is rebuilt on every recomposition from the
 * current sweep type and channel display mode, so a change to either lays the page out again.
 */
@Composable
fun ChannelMenuSweepContent(
    modifier: Modifier = Modifier,
    sweepParamWrapper: SweepParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // This id only tags the log lines; each child takes its own channel id from its wrapper.
    val channelID = sweepParamWrapper.param.channelID
    // Taken at the start of every composition, so the time measured in the draw lambda runs from
    // the latest recomposition to the draw after it, not from when the page first appeared.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.w("Sweep$channelID, startTimeMillis: $startTimeMillis")
    // Starts false, so the first composition passes false to DebugRenderingTime; the draw lambda
    // sets it.
    var showRenderingTime by remember { mutableStateOf(false) }
    // Holds the last measured milliseconds; slot 0 is the only slot that is read or written.
    val spendTimeMillis = remember { LongArray(1) }
    // A nullable Triple. This file uses its second element as the waveform drawable resource and
    // compares its third with API_SWEEP_STEP.value1. It is null until the LiveData first emits,
    // and until then neither the step row nor its constraints appear.
    val sweepType by sweepParamWrapper.sweepType.value.observeAsState()
    val channelDisplayMode by utilityParamWrapper.channelDisplayMode.value.observeAsState()
    val autoDisplayType by utilityParamWrapper.autoDisplayType.observeAsState()
    // Combines the third element of the display-mode Triple with the auto display type. Either can
    // be null before its LiveData emits, and how isFourChannelMode treats null decides which
    // layout the first frame uses.
    val isFourChannelMode = isFourChannelMode(
        channelDisplayMode?.third,
        autoDisplayType
    )
    // The four-channel set gets the smaller menuItemSpace2 between items, and the normal set gets
    // menuItemSpace. Both builders receive the same sweepType, so the step constraints exist only
    // when the step row below is emitted.
    val constraintSet = when(isFourChannelMode) {
        true -> {
            createSweepConstraintSet2(
                sweepType = sweepType,
                itemSpace = menuItemSpace2,
            )
        }
        else -> {
            createSweepConstraintSet(
                sweepType = sweepType,
                itemSpace = menuItemSpace,
            )
        }
    }

    // Read once during composition and passed to the trigger spinner, whose click lambda is not
    // composable and so cannot read LocalContext itself.
    val context = LocalContext.current
    // Padding comes before drawWithContent, so the timing hook wraps the padded content. The order
    // of the children below does not affect where they go; placement comes only from constraintSet
    // through each child's layout id.
    ConstraintLayout(
        modifier = modifier
            .padding(horizontal = menuItemSpace, vertical = menuItemSpace2)
            .drawWithContent {
                // The children are drawn first, so the time stored below includes drawing them.
                drawContent()
                // Writing this state from the draw phase schedules one more recomposition. Once it
                // is true, writing true again changes nothing, so drawing does not keep restarting
                // composition. spendTimeMillis is a remembered array rather than state, so assigning it
                // here does not trigger a recomposition; the next composition reads the value.
                showRenderingTime = true
                // Elapsed milliseconds from this composition's start to this draw. For example, a
                // composition begun at 1000 and drawn at 1016 stores 16.
                spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
                LogUtil.w("Sweep$channelID, spendTimeMillis: ${spendTimeMillis[0]}")
            },
        constraintSet = constraintSet) {
        // The start-or-center pair and the end-or-span pair both read showStartEndOrCenterSpan, so
        // the two pairs always show the same mode.
        SweepStartFreqOrCenterFreqSwitch(
            sweepParamWrapper = sweepParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        SweepStartFreqOrCenterFreqEdit(
            sweepParamWrapper = sweepParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        SweepEndFreqOrSpanFreqSwitch(
            sweepParamWrapper = sweepParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        SweepEndFreqOrSpanFreqEdit(
            sweepParamWrapper = sweepParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // The time, return time, start hold and stop hold rows follow one pattern: a Text title
        // plus a DigitSelectionAndOperationText edit bound to one SweepParamWrapper field.
        SweepTimeTitleAndEdit(
            sweepParamWrapper = sweepParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        SweepReturnTimeTitleAndEdit(
            sweepParamWrapper = sweepParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        SweepStartHoldTitleAndEdit(
            sweepParamWrapper = sweepParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        SweepStopHoldTitleAndEdit(
            sweepParamWrapper = sweepParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // This is the only child fed from the trigger wrapper instead of the sweep wrapper, and it
        // takes its channel id from channelParamWrapper.
        SweepTrigSourceTypeTitleAndSpinner(
            context = context,
            channelParamWrapper = channelParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // The same test appears in createSweepConstraintSet and createSweepConstraintSet2. If one
        // is changed without the others, the emitted step row and its constraints no longer match.
        if (sweepType?.third == TApiSweepTypeEnum.API_SWEEP_STEP.value1) {
            SweepStepTitleAndEdit(
                sweepParamWrapper = sweepParamWrapper,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper
            )
        }
        // Placed by the waveformDiagram id. The four-channel set ends the stop hold and step edits
        // itemSpace before this picture's start, so the picture's size also shifts those edits.
        SweepWaveformDiagram(
            sweepParamWrapper = sweepParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // Composition runs before the draw that measures it, so this receives the value stored by
        // the previous draw. On the first composition it gets 0, with showRenderingTime false.
        DebugRenderingTime(
            utilityParamWrapper = utilityParamWrapper,
            showRenderingTime = showRenderingTime,
            spendTimeMillis = spendTimeMillis[0],
        )
    }
}


/**
 * Sweep - 波形示意
 */
@Composable
private fun SweepWaveformDiagram(sweepParamWrapper: SweepParamWrapper,
                                 channelParamWrapper: ChannelParamWrapper,
                                 utilityParamWrapper: UtilityParamWrapper) {
    // The channel colour from getChannelColor tints the picture, as it tints the borders and
    // highlights of every row in this file.
    val channelID = sweepParamWrapper.param.channelID
    val waveColor = channelID.let{ getChannelColor(it) }
    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability, as before the LiveData emits, counts as unavailable, and the picture is
    // drawn at half alpha.
    val channelIsAvailable  = channelAvailableData?.isAvailable()?: false
    // Only the first and third of the three sizes are used: the picture size for both the modifier
    // and the image, and the content padding as vertical spacing.
    val (waveDiagramSize, _, contentPadding) = waveformDiagramSize(utilityParamWrapper)
    val sweepType by sweepParamWrapper.sweepType.value.observeAsState()
    // isEditable is false, so the picture only shows the shape named by the second element of
    // sweepType. A null sweepType passes a null resource.
    WaveformDiagram(
        modifier = Modifier
            .layoutId("waveformDiagram")
            .size(waveDiagramSize)
            .alpha(if (channelIsAvailable) 1f else 0.5f),
        waveformDrawableRes = sweepType?.second,
        tintColor = waveColor,
        isEditable = false,
        vertical = contentPadding,
        waveImgSize = waveDiagramSize,
    )
}

/**
 * 扫描 - Step
 */
@Composable
private fun SweepStepTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = WIDGET_SWEEP_STEP_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The selection, availability and digit-mode code here is repeated in the stop hold, return
    // time, start hold and sweep time rows. Only the layout ids, the title string, the
    // SweepParamWrapper field and the click handler change.
    val channelID = sweepParamWrapper.param.channelID
    val waveColor = channelID.let{getChannelColor(it)}
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedType = channelParamWrapper.selectedWidget.observeAsState()
    // The border highlight needs two matches: this widget type must be the channel's selected
    // widget, and the menu focus must be this channel. For example, selected widget
    // WIDGET_SWEEP_STEP_EDIT with menuFocus 2 on channel 1 gives false. A null focus also gives
    // false.
    val selectedWidget = (selectedType.value == uiWidgetType) && (menuFocus?.let{it == channelID}?:false)

    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    // Availability controls both the half-alpha title and the enabled flag of the edit's click
    // handling, so an unavailable channel shows a dimmed row that ignores clicks.
    val channelIsAvailable = channelAvailableData?.isAvailable()?: false

    // The stepTitle id is constrained only for the step sweep type, which is also the only case in
    // which this composable is emitted.
    Text(
        modifier = Modifier
            .layoutId("stepTitle")
            .alpha(if (channelIsAvailable) 1f else 0.5f),
        text = stringResource(id = R.string.msg_afg_wave_sweep_param_step),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // The digit cursor shows only on the selected widget. A null isInDigitEditMode counts as
    // false, so when one edit is in digit mode every other row still passes false.
    val isInDigitEditModeAndSelected = (selectedWidget && isInDigitEditMode == true)
    // Null until step's digit LiveData emits; the edit is then given digit 0.
    val selectDigit by sweepParamWrapper.step.selectDigit.observeAsState()
    // Width and height come from theme helpers that depend on the utility wrapper. In the
    // four-channel set, the width written by constrainEdit2BeforeDiagram governs instead, because
    // Modifier.size stays within the incoming constraints.
    DigitSelectionAndOperationText(
        modifier = Modifier
            .layoutId("stepEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = selectedWidget,
                enable = channelIsAvailable,
                borderColor = waveColor
            )
            .clickableWithSelectChannel(
                enabled = channelIsAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) { onSweepStepClick(sweepParamWrapper) },
        text = sweepParamWrapper.step.value.observeAsState().value.pairToString(),
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = isInDigitEditModeAndSelected,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = waveColor.let{ it },
        isUnitSmall = false,
    )
}

/**
 * 扫描 - Stop Hold
 */
@Composable
private fun SweepStopHoldTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = WIDGET_SWEEP_STOP_HOLD_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // In the normal set stopEdit hangs itemSpace below startEdit. In the four-channel set it moves
    // onto the start hold row, just before the waveform picture, with the narrower width.
    val channelID = sweepParamWrapper.param.channelID
    val waveColor = channelID.let{getChannelColor(it)}
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedType = channelParamWrapper.selectedWidget.observeAsState()
    // Same two-part test as the step row; only WIDGET_SWEEP_STOP_HOLD_EDIT with this channel's
    // focus matches.
    val selectedWidget = (selectedType.value == uiWidgetType) && (menuFocus?.let{it == channelID}?:false)

    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelIsAvailable = channelAvailableData?.isAvailable()?: false

    Text(
        modifier = Modifier
            .layoutId("stopTitle")
            .alpha(if (channelIsAvailable) 1f else 0.5f),
        text = stringResource(id = R.string.msg_afg_wave_sweep_param_stophold),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEditModeAndSelected = (selectedWidget && isInDigitEditMode == true)
    // Null until stopHold's digit LiveData emits; the edit is then given digit 0.
    val selectDigit by sweepParamWrapper.stopHold.selectDigit.observeAsState()
    DigitSelectionAndOperationText(
        modifier = Modifier
            .layoutId("stopEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = selectedWidget,
                enable = channelIsAvailable,
                borderColor = waveColor
            )
            .clickableWithSelectChannel(
                enabled = channelIsAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) { onSweepStopClick(sweepParamWrapper) },
        text = sweepParamWrapper.stopHold.value.observeAsState().value.pairToString(),
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = isInDigitEditModeAndSelected,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = waveColor.let{ it },
        isUnitSmall = false,
    )
}

/**
 * 扫描 - Return Time
 */
@Composable
private fun SweepReturnTimeTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = WIDGET_SWEEP_RETURN_TIME_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // In the four-channel set the step edit sits on this row, so moving returnTimeEdit vertically
    // moves the step edit too.
    val channelID = sweepParamWrapper.param.channelID
    val waveColor = channelID.let{getChannelColor(it)}
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedType = channelParamWrapper.selectedWidget.observeAsState()
    // Selected only when the channel's selected widget is WIDGET_SWEEP_RETURN_TIME_EDIT and the
    // menu focus is this channel.
    val selectedWidget = (selectedType.value == uiWidgetType) && (menuFocus?.let{it == channelID}?:false)

    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelIsAvailable = channelAvailableData?.isAvailable()?: false

    Text(
        modifier = Modifier
            .layoutId("returnTimeTitle")
            .alpha(if (channelIsAvailable) 1f else 0.5f),
        text = stringResource(id = R.string.msg_afg_wave_sweep_param_rettime),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEditModeAndSelected = (selectedWidget && isInDigitEditMode == true)
    val selectDigit by sweepParamWrapper.returnTime.selectDigit.observeAsState()
    DigitSelectionAndOperationText(
        modifier = Modifier
            .layoutId("returnTimeEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = selectedWidget,
                enable = channelIsAvailable,
                borderColor = waveColor
            )
            .clickableWithSelectChannel(
                enabled = channelIsAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) { onSweepReturnClick(sweepParamWrapper) },
        text = sweepParamWrapper.returnTime.value.observeAsState().value.pairToString(),
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = isInDigitEditModeAndSelected,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = waveColor.let{ it },
        isUnitSmall = false,
    )
}

/**
 * 扫描 - Start Hold
 */
@Composable
private fun SweepStartHoldTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = WIDGET_SWEEP_START_HOLD_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The stop hold edit is anchored to startEdit in both sets, so moving this edit also moves
    // stopEdit.
    val channelID = sweepParamWrapper.param.channelID
    val waveColor = channelID.let{getChannelColor(it)}
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedType = channelParamWrapper.selectedWidget.observeAsState()
    val selectedWidget = (selectedType.value == uiWidgetType) && (menuFocus?.let{it == channelID}?:false)

    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelIsAvailable = channelAvailableData?.isAvailable()?: false

    Text(
        modifier = Modifier
            .layoutId("startTitle")
            .alpha(if (channelIsAvailable) 1f else 0.5f),
        text = stringResource(id = R.string.msg_afg_wave_sweep_param_starthold),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEditModeAndSelected = (selectedWidget && isInDigitEditMode == true)
    val selectDigit by sweepParamWrapper.startHold.selectDigit.observeAsState()
    // The click goes to onSweepStartClick, the handler wired to the start hold value. The start
    // frequency edit uses onSweepStartFreqClick instead.
    DigitSelectionAndOperationText(
        modifier = Modifier
            .layoutId("startEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = selectedWidget,
                enable = channelIsAvailable,
                borderColor = waveColor
            )
            .clickableWithSelectChannel(
                enabled = channelIsAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) { onSweepStartClick(sweepParamWrapper) },
        text = sweepParamWrapper.startHold.value.observeAsState().value.pairToString(),
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = isInDigitEditModeAndSelected,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = waveColor.let{ it },
        isUnitSmall = false,
    )
}

/**
 * 扫描 - Sweep Time
 */
@Composable
private fun SweepTimeTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = WIDGET_SWEEP_SWEEP_TIME_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Every later sweep row hangs from timeEdit, directly or through another edit: the time title,
    // the return time edit, the trigger spinner and, through them, the hold and step rows. Its
    // size and position therefore set the rest of the layout.
    val channelID = sweepParamWrapper.param.channelID
    val waveColor = channelID.let{getChannelColor(it)}
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedType = channelParamWrapper.selectedWidget.observeAsState()
    val selectedWidget = (selectedType.value == uiWidgetType) && (menuFocus?.let{it == channelID}?:false)

    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelIsAvailable = channelAvailableData?.isAvailable()?: false

    Text(
        modifier = Modifier
            .layoutId("timeTitle")
            .alpha(if (channelIsAvailable) 1f else 0.5f),
        text = stringResource(id = R.string.msg_afg_wave_basic_param_sweep_time),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEditModeAndSelected = (selectedWidget && isInDigitEditMode == true)
    val selectDigit by sweepParamWrapper.sweepTime.selectDigit.observeAsState()
    // Unlike the other edits, the width is a fixed 150.dp rather than a value from
    // utilityParamWrapper, so it does not follow the theme's edit width in either layout.
    DigitSelectionAndOperationText(
        modifier = Modifier
            .layoutId("timeEdit")
            .size(
                width = 150.dp,
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = selectedWidget,
                enable = channelIsAvailable,
                borderColor = waveColor
            )
            .clickableWithSelectChannel(
                enabled = channelIsAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) { onSweepTimeClick(sweepParamWrapper) },
        text = sweepParamWrapper.sweepTime.value.observeAsState().value.pairToString(),
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = isInDigitEditModeAndSelected,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = waveColor.let{ it },
        isUnitSmall = false,
    )
}

/**
 * 扫描 - 触发源类型
 */
@Composable
private fun SweepTrigSourceTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = WIDGET_SWEEP_TRIG_SOURCE_TYPE_SPINNER,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // This row has no sweep wrapper, so the channel id comes from channelParamWrapper.
    // getChannelColor and the focus test then use it as the sweep rows do.
    val channelID = channelParamWrapper.param.channelID
    val waveColor = channelID.let{getChannelColor(it)}
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedType = channelParamWrapper.selectedWidget.observeAsState()
    val selectedWidget = (selectedType.value == uiWidgetType) && (menuFocus?.let{it == channelID}?:false)

    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelIsAvailable = channelAvailableData?.isAvailable()?: false

    Text(
        modifier = Modifier
            .layoutId("sourceTypeTitle")
            .alpha(if (channelIsAvailable) 1f else 0.5f),
        text = stringResource(id = R.string.msg_afg_wave_basic_param_trig_source),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    // The State's value is a pair whose first element serves as the string resource of the shown
    // trigger source. The remember keyed on this State builds the text lambda once, and the lambda
    // reads value only when SpinnerStyleText calls it, so a new source is read there rather than
    // here.
    val trigSourceTypeAndSlopeTypePair = triggerParamWrapper.trigSourceTypeAndSlopeType.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("sourceTypeSpinner")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(selectedWidget, channelIsAvailable, waveColor)
            .onGloballyPositioned {
                // After each layout, records the spinner's bounds relative to the root in a map
                // keyed by widget type, so the click handler can place the popup at the spinner's
                // current position.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enabled = channelIsAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ){
                // Reads the recorded bounds when the click happens rather than capturing them
                // during composition, so the popup follows the latest layout of the spinner.
                showSourceTypeSpinner(
                    context = context,
                    channelParamWrapper = channelParamWrapper,
                    triggerParamWrapper = triggerParamWrapper,
                    boundsInRoot = channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = remember(trigSourceTypeAndSlopeTypePair){
            { trigSourceTypeAndSlopeTypePair.value?.first }
        },
        style = editTextStyle(utilityParamWrapper),
        color = waveColor,
    )
}

//region 扫描 - 终点 or 跨度频率
@Composable
private fun SweepEndFreqOrSpanFreqEdit(
    uiWidgetType: TUIWidgetTypeEnum = WIDGET_SWEEP_END_FREQ_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Shows either the end frequency or the span frequency in one edit, chosen by the third
    // element of showStartEndOrCenterSpan. When that is null or not the start/end type, the span
    // value is shown.
    val channelID = sweepParamWrapper.param.channelID
    val waveColor = channelID.let{getChannelColor(it)}
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = ((selectedWidget.value == uiWidgetType) && (menuFocus?.let{it == channelID}?:false))

    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelIsAvailable = channelAvailableData?.isAvailable()?: false

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEditModeAndSelected = (isSelected && isInDigitEditMode == true)
    val showStartEndOrCenterSpanAndType by sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState()
    // For example, a null showStartEndOrCenterSpan gives false, so this edit shows spanFreq and
    // uses spanFreq's selected digit.
    val isShowStartEndOrAndType = showStartEndOrCenterSpanAndType?.third?.isStartEndType() ?: false
    // The digit LiveData are observed only while this edit is selected in digit mode; otherwise
    // the index is 0 and neither digit source is subscribed. Entering or leaving that state adds
    // or removes these observations during composition.
    val selectedIndex = if (isInDigitEditModeAndSelected) {
        val selectDigitEndFreq by sweepParamWrapper.endFreq.selectDigit.observeAsState()
        val selectDigitSpanFreq by sweepParamWrapper.spanFreq.selectDigit.observeAsState()
        (if (isShowStartEndOrAndType) selectDigitEndFreq else selectDigitSpanFreq) ?: 0
    }else 0

    // Both values are observed; the flag only picks which one is formatted, so the text changes as
    // soon as the flag flips.
    val endFreqAndType by sweepParamWrapper.endFreq.value.observeAsState()
    val spanFreqAndType by sweepParamWrapper.spanFreq.value.observeAsState()
    val freqAndType = if (isShowStartEndOrAndType) endFreqAndType else spanFreqAndType
    // Uses the primary background, galberoTextStyle and the theme's isUnitSmall, unlike the
    // secondary-style rows, and has no size modifier of its own. The click handler is
    // onSweepEndFreqClick in both modes.
    DigitSelectionAndOperationText(
        modifier = Modifier
            .layoutId("endOrSpanFreqEdit")
            .primaryMenuWidgetBackground(
                isSelected = isSelected,
                enable = channelIsAvailable,
                borderColor = waveColor
            )
            .clickableWithSelectChannel(
                enabled = channelIsAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) { onSweepEndFreqClick(sweepParamWrapper) },
        text = freqAndType.pairToString(),
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = isInDigitEditModeAndSelected,
        currentSelectedDigit = selectedIndex,
        highlightColor = waveColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper),
    )
}

/**
 * Both switches call the same toggleStartEndAndCenterSpan on the param, so clicking this switch
 * also flips the start/center pair beside it.
 */
@Composable
private fun SweepEndFreqOrSpanFreqSwitch(
    uiWidgetType: TUIWidgetTypeEnum = WIDGET_SWEEP_END_FREQ_SWITCH,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sweepParamWrapper.param.channelID
    val waveColor = channelID.let{getChannelColor(it)}
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedType = channelParamWrapper.selectedWidget.observeAsState()
    val selectedWidget = (selectedType.value == uiWidgetType) && (menuFocus?.let{it == channelID}?:false)

    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelIsAvailable = channelAvailableData?.isAvailable()?: false

    val showStartEndOrCenterSpanAndType by sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState()
    // A null flag gives false here, so until the LiveData emits this switch reports the on state,
    // matching the span value the edit shows.
    val isShowStartEndOrAndType = showStartEndOrCenterSpanAndType?.third?.isStartEndType() ?: false

    // state is the inverse of the start/end flag: true means span mode, labelled with the span
    // string as stateOnStr and coloured with the channel colour. Size comes from primarySize2, and
    // the font sizes and orientation come from the utility wrapper.
    SwitchImage2(
        modifier = Modifier
            .layoutId("endOrSpanFreqSwitch")
            .primarySize2(utilityParamWrapper)
            .primaryMenuWidgetBackground(
                isSelected = selectedWidget,
                enable = channelIsAvailable,
                borderColor = waveColor
            )
            .clickableWithSelectChannel(
                enabled = channelIsAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ){ sweepParamWrapper.param.toggleStartEndAndCenterSpan() },
        state = !isShowStartEndOrAndType,
        stateOnColor = waveColor,
        stateOffStr = stringResource(id = R.string.msg_afg_wave_sweep_param_stopfreq_dou),
        stateOnStr = stringResource(id = R.string.msg_afg_wave_sweep_param_span_dou),
        smallFontSize = normalSmallFontSize(utilityParamWrapper),
        largeFontSize = normalLargeFontSize(utilityParamWrapper),
        orientation = orientation(utilityParamWrapper)
    )
}
//endregion

//region 扫描 - 起始 or 中心频率
@Composable
private fun SweepStartFreqOrCenterFreqEdit(
    uiWidgetType: TUIWidgetTypeEnum = WIDGET_SWEEP_START_FREQ_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The start/center counterpart of the end/span edit, driven by the same
    // showStartEndOrCenterSpan flag. Clicks go to onSweepStartFreqClick in both modes.
    val channelID = sweepParamWrapper.param.channelID
    val waveColor = channelID.let{getChannelColor(it)}
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = ((selectedWidget.value == uiWidgetType) && (menuFocus?.let{it == channelID}?:false))

    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelIsAvailable = channelAvailableData?.isAvailable()?: false

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEditModeAndSelected = (isSelected && isInDigitEditMode == true)
    val showStartEndOrCenterSpanAndType by sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState()
    val isShowStartEndOrAndType = showStartEndOrCenterSpanAndType?.third?.isStartEndType() ?: false
    // As in the end/span edit, the digit LiveData are observed only while this edit is selected in
    // digit mode; otherwise digit 0 is used.
    val selectedIndex = if (isInDigitEditModeAndSelected){
        val selectDigitStartFreq by sweepParamWrapper.startFreq.selectDigit.observeAsState()
        val selectDigitCenterFreq by sweepParamWrapper.centerFreq.selectDigit.observeAsState()
        (if(isShowStartEndOrAndType) selectDigitStartFreq else selectDigitCenterFreq) ?: 0
    }else 0

    val startFreqAndType by sweepParamWrapper.startFreq.value.observeAsState()
    val centerFreqAndType by sweepParamWrapper.centerFreq.value.observeAsState()
    // A null or non-start/end flag picks centerFreq, in step with the span value shown by the
    // end/span edit.
    val freqAndType = if (isShowStartEndOrAndType) startFreqAndType else centerFreqAndType
    DigitSelectionAndOperationText(
        modifier = Modifier
            .layoutId("startOrCenterFreqEdit")
            .primaryMenuWidgetBackground(
                isSelected = isSelected,
                enable = channelIsAvailable,
                borderColor = waveColor
            )
           .clickableWithSelectChannel(
               enabled = channelIsAvailable,
               channelParamWrapper = channelParamWrapper,
               utilityParamWrapper = utilityParamWrapper,
               widgetType = uiWidgetType
           ) { onSweepStartFreqClick(sweepParamWrapper) },
        text = freqAndType.pairToString(),
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = isInDigitEditModeAndSelected,
        currentSelectedDigit = selectedIndex,
        highlightColor = waveColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper),
    )
}

/**
 * Same toggle as the end/span switch. The off label is the start frequency string and the on label
 * the center string, matching the value the edit beside it shows.
 */
@Composable
private fun SweepStartFreqOrCenterFreqSwitch(
    uiWidgetType: TUIWidgetTypeEnum = WIDGET_SWEEP_START_FREQ_SWITCH,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sweepParamWrapper.param.channelID
    val waveColor = channelID.let{getChannelColor(it)}
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedType = channelParamWrapper.selectedWidget.observeAsState()
    val selectedWidget = (selectedType.value == uiWidgetType) && (menuFocus?.let{it == channelID}?:false)

    val channelAvailableData by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelIsAvailable = channelAvailableData?.isAvailable()?: false

    val showStartEndOrCenterSpanAndType by sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState()
    val isShowStartEndOrAndType = showStartEndOrCenterSpanAndType?.third?.isStartEndType() ?: false
    SwitchImage2(
        modifier = Modifier
            .layoutId("startOrCenterFreqSwitch")
            .primarySize2(utilityParamWrapper)
            .primaryMenuWidgetBackground(
                isSelected = selectedWidget,
                enable = channelIsAvailable,
                borderColor = waveColor
            )
            .clickableWithSelectChannel(
                enabled = channelIsAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ){ sweepParamWrapper.param.toggleStartEndAndCenterSpan() },
        state = !isShowStartEndOrAndType,
        stateOnColor = waveColor,
        stateOffStr = stringResource(id = R.string.msg_afg_wave_sweep_param_startfreq_dou),
        stateOnStr = stringResource(id = R.string.msg_afg_wave_sweep_param_center_dou),
        smallFontSize = normalSmallFontSize(utilityParamWrapper),
        largeFontSize = normalLargeFontSize(utilityParamWrapper),
        orientation = orientation(utilityParamWrapper)
    )
}
//endregion

@Preview(name = "y=53; default", showBackground = true, showSystemUi = true, device = "spec:width=1280dp,height=720dp,dpi=320")
@Preview(name = "y=83; lang=en", showBackground = true, showSystemUi = true,
    widthDp = 1280, heightDp = 720, device = "spec:width=1280dp,height=720dp,dpi=320", locale = "en")
/**
 * Renders the page for channel 1 with fake wrappers. Of the two Preview annotations, the second
 * also fixes widthDp and heightDp and the English locale.
 */
@Composable
fun ChannelMenuSweepContentPreview() {
    val context = LocalContext.current
    val sweepParamWrapper = fakeSweepParamWrapper(1,context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    val triggerParamWrapper = fakeTriggerParamWrapper(1,context)
    val channelParamWrapper = fakeChannelParamWrapper(1,context)
    // Marks the sweep time edit as the selected widget. Its border shows only if the fake menu
    // focus equals channel 1, because of the two-part selection test.
    channelParamWrapper.selectedWidget.value = WIDGET_SWEEP_SWEEP_TIME_EDIT

    // Sets the param's sweep type to the step value before the page composes. The step row appears
    // only if this reaches the sweepType LiveData the page observes.
    sweepParamWrapper.param.sweepType.setValue(TApiSweepTypeEnum.API_SWEEP_STEP.value1)
    ChannelMenuSweepContent(
        sweepParamWrapper = sweepParamWrapper,
        triggerParamWrapper = triggerParamWrapper,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper
    )
}

/**
 * 扫描 - 布局约束
 */
fun createSweepConstraintSet(
    sweepType: Triple<Int, Int, Int>?,
    itemSpace: Dp = 0.dp
)= ConstraintSet {
    // Each createRefFor id must equal a layoutId set in this file; an id renamed on one side alone
    // leaves that child without the constraints below. The refs are all created first, so the
    // constrain blocks can name one another in any order.
    val startOrCenterFreqSwitchRef = createRefFor("startOrCenterFreqSwitch")
    val startOrCenterFreqEditRef = createRefFor("startOrCenterFreqEdit")

    val endOrSpanFreqSwitchRef = createRefFor("endOrSpanFreqSwitch")
    val endOrSpanFreqEditRef = createRefFor("endOrSpanFreqEdit")

    val sweepTrigSourceTypeLabelRef = createRefFor("sourceTypeTitle")
    val sweepTrigSourceTypeSpinnerRef = createRefFor("sourceTypeSpinner")
    val sweepTimeLabelRef = createRefFor("timeTitle")
    val sweepTimeEditRef = createRefFor("timeEdit")
    val sweepStartHoldLabelRef = createRefFor("startTitle")
    val sweepStartHoldEditRef = createRefFor("startEdit")
    val sweepReturnTimeLabelRef = createRefFor("returnTimeTitle")
    val sweepReturnTimeEditRef = createRefFor("returnTimeEdit")
    val sweepStopHoldLabelRef = createRefFor("stopTitle")
    val sweepStopHoldEditRef = createRefFor("stopEdit")

    val sweepStepLabelRef = createRefFor("stepTitle")
    val sweepStepEditRef = createRefFor("stepEdit")

    val waveformDiagramRef = createRefFor("waveformDiagram")

    // No composable in this file sets the renderingTime id; this block constrains whichever child
    // carries it.
    val renderingTimeRef = createRefFor("renderingTime")

    // The start/center switch is the root of the chain: its block takes no other ref. Every other
    // switch, edit and title reaches it through the refs passed below.
    constrain(startOrCenterFreqSwitchRef){
        SweepConstraintSet2_1_1.invoke(this)
    }
    // Receives the switch ref and itemSpace, so the edit moves with the switch.
    constrain(startOrCenterFreqEditRef){
        SweepConstraintSet1_2(startOrCenterFreqSwitchRef, itemSpace).invoke(this)
    }

    // The end/span switch hangs from the start/center switch, not from the start/center edit.
    constrain(endOrSpanFreqSwitchRef){
        SweepConstraintSet1_3(startOrCenterFreqSwitchRef, itemSpace).invoke(this)
    }
    constrain(endOrSpanFreqEditRef){
        SweepConstraintSet1_4(endOrSpanFreqSwitchRef, itemSpace).invoke(this)
    }

    // No itemSpace is passed here. The four-channel counterpart, constrainTimeEdit2Below, adds
    // itemSpace below the end/span edit.
    constrain(sweepTimeEditRef){
        SweepConstraintSet1_5(endOrSpanFreqEditRef).invoke(this)
    }
    constrain(sweepTimeLabelRef){
        SweepConstraintSet1_6(sweepTimeEditRef, itemSpace).invoke(this)
    }
    // Chain of anchors: time edit, then return time edit, then start hold edit, then stop hold
    // edit, each taking the ref of the one before.
    constrain(sweepReturnTimeEditRef){
        SweepConstraintSet1_7(sweepTimeEditRef, itemSpace).invoke(this)
    }
    constrain(sweepReturnTimeLabelRef){
        SweepConstraintSet1_8(sweepReturnTimeEditRef, itemSpace).invoke(this)
    }
    constrain(sweepStartHoldEditRef){
        SweepConstraintSet1_9(sweepReturnTimeEditRef, itemSpace).invoke(this)
    }
    constrain(sweepStartHoldLabelRef){
        StartEditTrailingConstraint(sweepStartHoldEditRef, itemSpace).invoke(this)
    }
    // Uses the local helper instead of a constraint object; in the four-channel set this ref is
    // placed by constrainEdit2BeforeDiagram instead.
    constrain(sweepStopHoldEditRef){
        constrainStopEditBelow(sweepStartHoldEditRef, itemSpace)
    }
    constrain(sweepStopHoldLabelRef){
        StopEditTrailingConstraint(sweepStopHoldEditRef, itemSpace).invoke(this)
    }
    // The spinner's only anchor is the time edit, and the trigger source title in turn takes the
    // spinner's ref.
    constrain(sweepTrigSourceTypeSpinnerRef){
        StartEditOffsetConstraint(sweepTimeEditRef).invoke(this)
    }
    constrain(sweepTrigSourceTypeLabelRef){
        SourceTypeSpinnerConstraint(sweepTrigSourceTypeSpinnerRef, itemSpace).invoke(this)
    }

    // with only gives the step test a receiver. With a null sweepType the safe call yields null,
    // which never equals the step value, so the step refs stay unconstrained, just as the
    // composable then emits no step row.
    with(sweepType){
        if (this?.third == TApiSweepTypeEnum.API_SWEEP_STEP.value1) {
            // In the normal set the step edit hangs from the trigger spinner, and its title from
            // the step edit.
            constrain(sweepStepEditRef){
                SweepConstraintSet1_15(sweepTrigSourceTypeSpinnerRef, itemSpace).invoke(this)
            }
            constrain(sweepStepLabelRef){
                SweepConstraintSet1_16(sweepStepEditRef, itemSpace).invoke(this)
            }
        }
    }

    // The waveform picture and the rendering time label are given no refs, so no other child's
    // position feeds into theirs.
    constrain(waveformDiagramRef){
        SweepConstraintSet1_17.invoke(this)
    }

    constrain(renderingTimeRef){
        SweepConstraintSet1_18.invoke(this)
    }
}

// The two links of the sweep layouts that no stand-alone class holds, written after the rows
// around them: the edit is start-aligned, itemSpace below the edit it hangs from.
private fun ConstrainScope.constrainStopEditBelow(startEdit: ConstrainedLayoutReference, itemSpace: Dp) {
    // Only start and top are linked, so the edit's width and height come from its own modifiers.
    start.linkTo(startEdit.start)
    top.linkTo(startEdit.bottom, itemSpace)
}

/**
 * Four-channel time edit: start-aligned with the end/span edit and itemSpace below it. Only start
 * and top are set, so the 150.dp width from the composable stays in effect.
 */
private fun ConstrainScope.constrainTimeEdit2Below(endOrSpanFreqEdit: ConstrainedLayoutReference, itemSpace: Dp) {
    start.linkTo(endOrSpanFreqEdit.start)
    top.linkTo(endOrSpanFreqEdit.bottom, itemSpace)
}

// Four-channel links written from their callers and the notes of createSweepConstraintSet2: the
// return time edit directly below the time edit (no gap) and its title before it.
private fun ConstrainScope.constrainReturnTimeEdit2Below(timeEdit: ConstrainedLayoutReference) {
    // There is no margin on this top link, so the two edits touch. Any gap added here would also
    // push down the start hold row, which hangs from the return time edit.
    start.linkTo(timeEdit.start)
    top.linkTo(timeEdit.bottom)
}

/**
 * Linking both top and bottom centres the title vertically between the time edit's bottom and the
 * return edit's bottom. Because the return edit starts at the time edit's bottom, that span is the
 * return edit's own row.
 */
private fun ConstrainScope.constrainReturnTimeTitle2Above(
    returnTimeEdit: ConstrainedLayoutReference,
    itemSpace: Dp,
    timeEdit: ConstrainedLayoutReference
) {
    // Ending itemSpace before the return edit's start puts the title on its left.
    end.linkTo(returnTimeEdit.start, itemSpace)
    top.linkTo(timeEdit.bottom)
    bottom.linkTo(returnTimeEdit.bottom)
}

// Four-channel: an edit on the row of rowEdit, ending itemSpace before the waveform picture, in the
// small four-channel edit width; the normal width leaves its title no room after the edit before it.
private fun ConstrainScope.constrainEdit2BeforeDiagram(
    rowEdit: ConstrainedLayoutReference,
    waveformDiagram: ConstrainedLayoutReference,
    itemSpace: Dp
) {
    // The end is fixed and only the top is linked, so the edit extends leftward from the picture.
    // For example, a picture starting at 900dp, an itemSpace of 8dp and a width of 120dp put the
    // edit from 772dp to 892dp.
    end.linkTo(waveformDiagram.start, itemSpace)
    top.linkTo(rowEdit.top)
    // Modifier.size on the edits stays within the incoming constraints, so this fixed width
    // replaces the channelMenuNormalEditWidth the composables ask for.
    width = Dimension.value(channelMenuNormalEditWidth2)
}

/**
 * 扫描 - 布局约束（四通道模式）
 */
fun createSweepConstraintSet2(
    sweepType: Triple<Int, Int, Int>?,
    itemSpace: Dp = 0.dp
)= ConstraintSet {
    // Four-channel variant of the same ids. Here the time edit sits below the end/span edit with
    // itemSpace, and the return time edit and then the start hold edit sit directly below it with no
    // gap: the pane has room for only these three rows under the frequency rows. The spinner hangs
    // off the time edit as in the normal layout; the stop hold edit sits on the start hold row and
    // the step edit on the return time row, both ending just before the waveform picture.
    val startOrCenterFreqSwitchRef = createRefFor("startOrCenterFreqSwitch")
    // Uses the same ids as the normal set because the same composables are emitted; only the
    // constraint objects and helpers differ.
    val startOrCenterFreqEditRef = createRefFor("startOrCenterFreqEdit")

    val endOrSpanFreqSwitchRef = createRefFor("endOrSpanFreqSwitch")
    val endOrSpanFreqEditRef = createRefFor("endOrSpanFreqEdit")

    val sweepTrigSourceTypeLabelRef = createRefFor("sourceTypeTitle")
    val sweepTrigSourceTypeSpinnerRef = createRefFor("sourceTypeSpinner")
    val sweepTimeLabelRef = createRefFor("timeTitle")
    val sweepTimeEditRef = createRefFor("timeEdit")
    val sweepStartHoldLabelRef = createRefFor("startTitle")
    val sweepStartHoldEditRef = createRefFor("startEdit")
    val sweepReturnTimeLabelRef = createRefFor("returnTimeTitle")
    val sweepReturnTimeEditRef = createRefFor("returnTimeEdit")
    val sweepStopHoldLabelRef = createRefFor("stopTitle")
    val sweepStopHoldEditRef = createRefFor("stopEdit")

    val sweepStepLabelRef = createRefFor("stepTitle")
    val sweepStepEditRef = createRefFor("stepEdit")

    val waveformDiagramRef = createRefFor("waveformDiagram")

    val renderingTimeRef = createRefFor("renderingTime")

    constrain(startOrCenterFreqSwitchRef){
        SweepConstraintSet2_1_1.invoke(this)
    }
    constrain(startOrCenterFreqEditRef){
        // The first frequency rows use different constraint objects from the normal set, though
        // the switch itself shares SweepConstraintSet2_1_1.
        StartOrCenterFreqSwitchTrailingConstraint(startOrCenterFreqSwitchRef, itemSpace).invoke(this)
    }

    constrain(endOrSpanFreqSwitchRef){
        StartOrCenterFreqSwitchBelowConstraint(startOrCenterFreqSwitchRef, itemSpace).invoke(this)
    }
    constrain(endOrSpanFreqEditRef){
        EndOrSpanFreqSwitchTrailingConstraint(endOrSpanFreqSwitchRef, itemSpace).invoke(this)
    }

    constrain(sweepTimeEditRef){
        // The local helper adds itemSpace below the end/span edit and keeps the start edge aligned
        // with it.
        constrainTimeEdit2Below(endOrSpanFreqEditRef, itemSpace)
    }
    constrain(sweepTimeLabelRef){
        // The time title reuses the normal set's SweepConstraintSet1_6 with the same anchor.
        SweepConstraintSet1_6(sweepTimeEditRef, itemSpace).invoke(this)
    }
    constrain(sweepReturnTimeEditRef){
        constrainReturnTimeEdit2Below(sweepTimeEditRef)
    }
    constrain(sweepReturnTimeLabelRef){
        // The title needs both edits: the return edit gives its end and bottom, and the time edit
        // gives its top.
        constrainReturnTimeTitle2Above(sweepReturnTimeEditRef, itemSpace, sweepTimeEditRef)
    }
    constrain(sweepStartHoldEditRef){
        // Anchored to the return time edit as in the normal layout, but with no gap.
        SweepConstraintSet1_9(sweepReturnTimeEditRef, 0.dp).invoke(this)
    }
    constrain(sweepStartHoldLabelRef){
        // The start hold title reuses the normal set's StartEditTrailingConstraint.
        StartEditTrailingConstraint(sweepStartHoldEditRef, itemSpace).invoke(this)
    }
    constrain(sweepStopHoldEditRef){
        // Stop hold leaves the start hold column and sits on that row beside the picture, so it
        // depends on both the start hold edit and waveformDiagram.
        constrainEdit2BeforeDiagram(sweepStartHoldEditRef, waveformDiagramRef, itemSpace)
    }
    constrain(sweepStopHoldLabelRef){
        StopEditTrailingConstraint(sweepStopHoldEditRef, itemSpace).invoke(this)
    }
    constrain(sweepTrigSourceTypeSpinnerRef){
        // Follows the time edit as in the normal layout; the start hold row lies beside the picture.
        StartEditOffsetConstraint(sweepTimeEditRef).invoke(this)
    }
    constrain(sweepTrigSourceTypeLabelRef){
        // The title takes a different constraint object from the normal set's
        // SourceTypeSpinnerConstraint, with the same spinner ref and itemSpace.
        SourceTypeSpinnerTrailingConstraint(sweepTrigSourceTypeSpinnerRef, itemSpace).invoke(this)
    }

    // Same null-safe step test as the normal set.
    with(sweepType){
        if (this?.third == TApiSweepTypeEnum.API_SWEEP_STEP.value1) {
            constrain(sweepStepEditRef){
                // In this layout the step edit shares the return time row instead of following the
                // spinner.
                constrainEdit2BeforeDiagram(sweepReturnTimeEditRef, waveformDiagramRef, itemSpace)
            }
            constrain(sweepStepLabelRef){
                StepEditTrailingConstraint(sweepStepEditRef, itemSpace).invoke(this)
            }
        }
    }

    // The picture and rendering time label use different objects from the normal set but, as
    // there, are given no refs.
    constrain(waveformDiagramRef){
        ParentEndBottomConstraint.invoke(this)
    }

    constrain(renderingTimeRef){
        ParentEndTopConstraint.invoke(this)
    }
}
