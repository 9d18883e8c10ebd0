/*
 * Builds the sweep page of a channel menu as one ConstraintLayout of titles, value edits, mode
 * switches, a trigger source spinner and a waveform diagram. ChannelMenuSweepContent observes the
 * sweep type, builds a constraint set from it and places every row, each of which finds its slot
 * through a layoutId string. Every row derives its look from the same shared LiveData: a row is
 * highlighted only when the channel's selected widget equals its own widget type and the menu
 * focus equals its channel ID, and it is dimmed to half alpha while the channel is not available.
 * Clicks go through clickableWithSelectChannel, which receives the widget type along with the
 * row's own action. The start/center and end/span rows both read showStartEndOrCenterSpan, so
 * either switch changes which pair of frequencies both edits show.
 */
package com.galbero.afg.main.menu.content.sweep

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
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
import com.galbero.afg.cil.TApiSweepTypeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.sweep.SweepParamWrapper
import com.galbero.afg.data.sweep.isStartEndType
import com.galbero.afg.data.sweep.toggleStartEndAndCenterSpan
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.afg.main.menu.content.WaveformDiagram
import com.galbero.afg.main.menu.content.trigger.showSourceTypeSpinner
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.galberoTextLargeStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.main.theme.waveformDiagramHeight
import com.galbero.afg.main.theme.waveformDiagramWidth
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeSweepParamWrapper
import com.galbero.afg.util.fakeTriggerParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SpinnerStyleText
import com.galbero.afg.view.SwitchImage2
import com.galbero.util.LogUtil

/**
 * Entry point of the sweep page: it lays out every sweep row in one ConstraintLayout and times its
 * own draw for the debug overlay. Each of the four wrappers is passed down unchanged, so every row
 * observes the same LiveData instances.
 */
@Composable
fun ChannelMenuSweepContent(
    modifier: Modifier = Modifier,
    sweepParamWrapper: SweepParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {

    // Taken from the sweep wrapper, so this ID tags the timing log lines and must match the
    // channel the rows compare against the menu focus.
    val channelID = sweepParamWrapper.param.channelID
    // Captured during composition, not when the modifier is created, so the draw time below covers
    // composition, layout and draw of this pass.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("Sweep$channelID, startTimeMillis: $startTimeMillis")
    // Real Compose state, so setting it from the draw block makes DebugRenderingTime appear; once
    // it is true, later writes of true change nothing.
    var showDebugRenderingTime by remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val longSpendTimeMillis = remember { LongArray(1) }
    // The observed value is a triple: the second element is handed to the waveform diagram as its
    // type and the third decides whether the step row exists.
    val sweepType = sweepParamWrapper.sweepType.value.observeAsState()
    // Rebuilt on each recomposition from the current sweep type, so the layoutId strings used by
    // the rows below have to match the ids this constraint set defines.
    val constraintSet = createSweepConstraintSet(sweepType.value)
    // Read here because LocalContext is only reachable inside composition; the spinner row takes
    // it as a plain argument and uses it later in its click handler.
    val context = LocalContext.current
    // Records how long the first draw took, for the debug rendering time overlay
    val constraintModifier = modifier
        .padding(horizontal = 5.dp, vertical = 5.dp)
        .drawWithContent {
            // The content is drawn first, so the measured time ends after this layout's children
            // have drawn.
            drawContent()
            // Setting this to true recomposes the content so the debug overlay is shown from then
            // on.
            showDebugRenderingTime = true
            // Elapsed time since composition started; for example, a start of 1000 ms and a draw
            // at 1040 ms stores 40. The value is written into the array, not into state, so this
            // write does not trigger another recomposition.
            longSpendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
            LogUtil.TimberWrapper.w("Sweep$channelID, spendTimeMillis: ${longSpendTimeMillis[0]}")
        }

    // Rows are emitted in this order, but their position on screen comes only from the constraint
    // set through each row's layoutId.
    val content: @Composable () -> Unit =
        {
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
            SweepTrigSourceTypeTitleAndSpinner(
                context = context,
                channelParamWrapper = channelParamWrapper,
                triggerParamWrapper = triggerParamWrapper,
                utilityParamWrapper = utilityParamWrapper
            )

            if (sweepType.value?.third == TApiSweepTypeEnum.API_SWEEP_STEP.value1) {
                // Emitted only for the step sweep type, so the constraint set for other types can
                // leave out the "stepTitle" and "stepEdit" ids.
                SweepStepTitleAndEdit(
                    sweepParamWrapper = sweepParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }

            SweepWaveformDiagram(
                sweepParamWrapper = sweepParamWrapper,
                channelParamWrapper = channelParamWrapper
            )

            DebugRenderingTime(
                utilityParamWrapper = utilityParamWrapper,
                showDebugRenderingTime = showDebugRenderingTime,
                spendTimeMillis = longSpendTimeMillis[0]
            )
        }

    // Uses the ConstraintSet overload, so constraints are matched to children by layoutId and not
    // by their order in the code.
    ConstraintLayout(
        constraintSet,
        modifier = constraintModifier,
        content = content
    )
}

/**
 * Draws the waveform preview in the channel's color, with its shape taken from the second element
 * of the sweep type triple.
 */
@Composable
private fun SweepWaveformDiagram(
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper
) {
    val channelID = sweepParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    // A missing LiveData value counts as unavailable, so the diagram is drawn at half alpha until
    // availability is known.
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false
    // Observed separately from the parent, so this composable recomposes on its own when the sweep
    // type changes.
    val sweepType = sweepParamWrapper.sweepType.value.observeAsState()
    val modifier = Modifier
        .layoutId("waveformDiagram")
        .size(
            width = waveformDiagramWidth,
            height = waveformDiagramHeight
        )
        .alpha(if (isChannelAvailable) 1f else 0.5f)
    // A null sweep type is passed through as a null waveform type. Pulse width dragging is
    // switched off for this diagram.
    WaveformDiagram(
        modifier = modifier,
        waveformColor = channelColor,
        waveformType = sweepType.value?.second,
        dragPulseWidthDuty = false
    )
}

/**
 * Title plus digit edit for the sweep step value; the parent composes it only for the step sweep
 * type. The start hold, stop hold, return time and sweep time rows follow the same steps and
 * differ only in field, layout ids, string and click action.
 */
@Composable
private fun SweepStepTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SWEEP_STEP_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {


    val channelID = sweepParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val selectedMenuChannelID = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetType = channelParamWrapper.selectedWidget.observeAsState()

    // Both checks are needed: the selected widget is held per channel, while the menu focus names
    // one channel. For example, if this channel's selected widget is the step edit but the focus
    // is on another channel, the row is not highlighted.
    val isSelected =
        selectedWidgetType.value == uiWidgetType && selectedMenuChannelID.value == channelID
    // isAvailable() is applied to the observed value; a null value falls back to false, which dims
    // the row and disables clicks.
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false
    // The title has no click handler; only its alpha follows availability.
    Text(
        text = stringResource(id = R.string.msg_afg_wave_sweep_param_step),
        modifier = Modifier
            .layoutId("stepTitle")
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    // The edit style needs selection and digit edit mode together; a null edit mode value counts
    // as off.
    val showEdit = isSelected && isInDigitEditMode.value == true
    val digit = sweepParamWrapper.step.selectDigit.observeAsState()
    val displayTextPair = sweepParamWrapper.step.value.observeAsState()
    // The observed value is a pair and pairToString turns it into the shown text, with a null pair
    // passed straight through.
    val displayText = pairToString(displayTextPair.value)
    var modifier = Modifier
        .layoutId("stepEdit")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
    // The background receives selection, availability and channel color, so how the row looks
    // depends on all three states.
    modifier = secondaryMenuWidgetBackground(
        modifier,
        isSelected,
        isChannelAvailable,
        channelColor
    )
    // Disabled while the channel is unavailable. The widget type is passed along with the row's
    // own click action, which opens the step value handling through onSweepStepClick.
    modifier = modifier.clickableWithSelectChannel(
        enabled = isChannelAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        uiWidgetType = uiWidgetType,
        clickAction = { onSweepStepClick(sweepParamWrapper) }
    )
    // A null selected digit falls back to 0. Auto sizing is turned off, so this row keeps the
    // fixed normal edit size.
    DigitSelectionAndOperationText(
        text = displayText,
        modifier = modifier,
        autoSize = false,
        style = editTextStyle,
        showEditStyle = showEdit,
        editDigit = digit.value ?: 0,
        theme = channelColor
    )

}

/**
 * Title plus digit edit for the stop hold time, built in the same steps as the step row.
 */
@Composable
private fun SweepStopHoldTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SWEEP_STOP_HOLD_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {


    val channelID = sweepParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val selectedMenuChannelID = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetType = channelParamWrapper.selectedWidget.observeAsState()

    val isSelected =
        selectedWidgetType.value == uiWidgetType && selectedMenuChannelID.value == channelID
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false
    Text(
        text = stringResource(id = R.string.msg_afg_wave_sweep_param_stophold),
        modifier = Modifier
            .layoutId("stopTitle")
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val showEdit = isSelected && isInDigitEditMode.value == true
    // Digit position and value both come from the stopHold field, so they always describe the same
    // value.
    val digit = sweepParamWrapper.stopHold.selectDigit.observeAsState()
    val displayTextPair = sweepParamWrapper.stopHold.value.observeAsState()
    val displayText = pairToString(displayTextPair.value)
    var modifier = Modifier
        .layoutId("stopEdit")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
    modifier = secondaryMenuWidgetBackground(
        modifier,
        isSelected,
        isChannelAvailable,
        channelColor
    )
    modifier = modifier.clickableWithSelectChannel(
        enabled = isChannelAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        uiWidgetType = uiWidgetType,
        clickAction = { onSweepStopClick(sweepParamWrapper) }
    )
    DigitSelectionAndOperationText(
        text = displayText,
        modifier = modifier,
        autoSize = false,
        style = editTextStyle,
        showEditStyle = showEdit,
        editDigit = digit.value ?: 0,
        theme = channelColor
    )

}

/**
 * Title plus digit edit for the return time, built in the same steps as the step row.
 */
@Composable
private fun SweepReturnTimeTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SWEEP_RETURN_TIME_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {


    val channelID = sweepParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val selectedMenuChannelID = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetType = channelParamWrapper.selectedWidget.observeAsState()

    val isSelected =
        selectedWidgetType.value == uiWidgetType && selectedMenuChannelID.value == channelID
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false
    Text(
        text = stringResource(id = R.string.msg_afg_wave_sweep_param_rettime),
        modifier = Modifier
            .layoutId("returnTimeTitle")
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val showEdit = isSelected && isInDigitEditMode.value == true
    // Digit position and value both come from the returnTime field.
    val digit = sweepParamWrapper.returnTime.selectDigit.observeAsState()
    val displayTextPair = sweepParamWrapper.returnTime.value.observeAsState()
    val displayText = pairToString(displayTextPair.value)
    var modifier = Modifier
        .layoutId("returnTimeEdit")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
    modifier = secondaryMenuWidgetBackground(
        modifier,
        isSelected,
        isChannelAvailable,
        channelColor
    )
    modifier = modifier.clickableWithSelectChannel(
        enabled = isChannelAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        uiWidgetType = uiWidgetType,
        clickAction = { onSweepReturnClick(sweepParamWrapper) }
    )
    DigitSelectionAndOperationText(
        text = displayText,
        modifier = modifier,
        autoSize = false,
        style = editTextStyle,
        showEditStyle = showEdit,
        editDigit = digit.value ?: 0,
        theme = channelColor
    )

}

/**
 * Title plus digit edit for the start hold time, built in the same steps as the step row.
 */
@Composable
private fun SweepStartHoldTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SWEEP_START_HOLD_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {

    val channelID = sweepParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val selectedMenuChannelID = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetType = channelParamWrapper.selectedWidget.observeAsState()

    val isSelected =
        selectedWidgetType.value == uiWidgetType && selectedMenuChannelID.value == channelID
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false
    Text(
        text = stringResource(id = R.string.msg_afg_wave_sweep_param_starthold),
        modifier = Modifier
            .layoutId("startTitle")
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val showEdit = isSelected && isInDigitEditMode.value == true
    // Digit position and value both come from the startHold field.
    val digit = sweepParamWrapper.startHold.selectDigit.observeAsState()
    val displayTextPair = sweepParamWrapper.startHold.value.observeAsState()
    val displayText = pairToString(displayTextPair.value)
    var modifier = Modifier
        .layoutId("startEdit")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
    modifier = secondaryMenuWidgetBackground(
        modifier,
        isSelected,
        isChannelAvailable,
        channelColor
    )
    modifier = modifier.clickableWithSelectChannel(
        enabled = isChannelAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        uiWidgetType = uiWidgetType,
        clickAction = { onSweepStartClick(sweepParamWrapper) }
    )
    DigitSelectionAndOperationText(
        text = displayText,
        modifier = modifier,
        autoSize = false,
        style = editTextStyle,
        showEditStyle = showEdit,
        editDigit = digit.value ?: 0,
        theme = channelColor
    )

}

/**
 * Title plus digit edit for the sweep time, built in the same steps as the step row.
 */
@Composable
private fun SweepTimeTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SWEEP_SWEEP_TIME_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sweepParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val selectedMenuChannelID = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetType = channelParamWrapper.selectedWidget.observeAsState()

    val isSelected =
        selectedWidgetType.value == uiWidgetType && selectedMenuChannelID.value == channelID
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false
    Text(
        text = stringResource(id = R.string.msg_afg_wave_basic_param_sweep_time),
        modifier = Modifier
            .layoutId("timeTitle")
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val showEdit = isSelected && isInDigitEditMode.value == true
    val digit = sweepParamWrapper.sweepTime.selectDigit.observeAsState()
    val displayTextPair = sweepParamWrapper.sweepTime.value.observeAsState()
    val displayText = pairToString(displayTextPair.value)
    // The only secondary edit with a fixed 180 dp width instead of channelMenuNormalEditWidth; the
    // height is still the normal item height.
    var modifier = Modifier
        .layoutId("timeEdit")
        .size(180.dp, channelMenuNormalItemHeight)
    modifier = secondaryMenuWidgetBackground(
        modifier,
        isSelected,
        isChannelAvailable,
        channelColor
    )
    modifier = modifier.clickableWithSelectChannel(
        enabled = isChannelAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        uiWidgetType = uiWidgetType,
        clickAction = { onSweepTimeClick(sweepParamWrapper) }
    )
    DigitSelectionAndOperationText(
        text = displayText,
        modifier = modifier,
        autoSize = false,
        style = editTextStyle,
        showEditStyle = showEdit,
        editDigit = digit.value ?: 0,
        theme = channelColor
    )
}

/**
 * Title plus spinner for the trigger source type, reading from the trigger wrapper while selection
 * and availability come from the channel wrapper.
 */
@Composable
private fun SweepTrigSourceTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SWEEP_TRIG_SOURCE_TYPE_SPINNER,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {


    // The channel ID comes from the channel wrapper here, not the sweep wrapper, so the focus
    // check compares the menu focus against that ID.
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val selectedMenuChannelID = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetType = channelParamWrapper.selectedWidget.observeAsState()

    val isSelected =
        selectedWidgetType.value == uiWidgetType && selectedMenuChannelID.value == channelID
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false
    Text(
        text = stringResource(id = R.string.msg_afg_wave_basic_param_trig_source),
        modifier = Modifier
            .layoutId("sourceTypeTitle")
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )
    // The observed value is a pair whose first element is the source type the spinner shows.
    val trigSourceType = triggerParamWrapper.trigSourceTypeAndSlopeType.value.observeAsState()
    // Keyed on the State object, which stays the same across recompositions, so the lambda is
    // created once and reads the latest source type each time it runs.
    val selectedValue = remember(trigSourceType) {
        { trigSourceType.value?.first }
    }

    var modifier = Modifier
        .layoutId("sourceTypeSpinner")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
    modifier = secondaryMenuWidgetBackground(modifier, isSelected, isChannelAvailable, channelColor)
    // Remembers the spinner bounds so the popup can be anchored to it
    modifier = modifier
        .onGloballyPositioned {
            // Stored under this widget's type in a map shared through the channel wrapper; each
            // new layout position overwrites the stored bounds.
            val layoutCoordinates = it
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] =
                layoutCoordinates.boundsInRoot()
        }
        .clickableWithSelectChannel(
            enabled = isChannelAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            uiWidgetType = uiWidgetType
        ) {
            // The bounds are looked up when the click happens, so the latest stored position is
            // used; if the spinner has never been positioned the lookup yields null.
            showSourceTypeSpinner(
                context,
                channelParamWrapper,
                triggerParamWrapper,
                widgetBoundsIntInWindow = channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
            )
        }

    // Receives the remembered lambda instead of a value, so the read of the source type happens
    // wherever SpinnerStyleText calls it.
    SpinnerStyleText(
        modifier = modifier,
        selectedValue = selectedValue,
        theme = channelColor
    )

}

/**
 * One large edit that shows either the end frequency or the span, depending on the start/end
 * versus center/span mode.
 */
@Composable
private fun SweepEndFreqOrSpanFreqEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {


    val channelID = sweepParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val selectedMenuChannelID = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetType = channelParamWrapper.selectedWidget.observeAsState()

    val isSelected =
        selectedWidgetType.value == uiWidgetType && selectedMenuChannelID.value == channelID
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val showEdit = isSelected && isInDigitEditMode.value == true
    // This is the same LiveData the switches change, so a toggle swaps what this row shows in the
    // next composition.
    val showStartEndOrCenterSpan =
        sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState().value
    // The mode check is applied to the third element of the observed value; a null value counts as
    // center/span, so the span is shown.
    val isStartEnd = showStartEndOrCenterSpan?.let { isStartEndType(it.third) } ?: false

    // The selected digits are only observed while the value is being edited
    val digit = when {
        showEdit -> {
            val selectDigit = sweepParamWrapper.endFreq.selectDigit.observeAsState()
            val spanDigit = sweepParamWrapper.spanFreq.selectDigit.observeAsState()
            when {
                isStartEnd -> selectDigit.value
                else -> spanDigit.value
            }
        }

        else ->
            0
    }

    // Both values are observed on every composition, so switching mode does not change which
    // observers are registered here.
    val endFreqPair = sweepParamWrapper.endFreq.value.observeAsState()
    val spanFreqPair = sweepParamWrapper.spanFreq.value.observeAsState()
    // For example, in start/end mode the end frequency pair is shown and in center/span mode the
    // span pair is shown; the digit above follows the same choice.
    val displayText = pairToString(if (isStartEnd) endFreqPair.value else spanFreqPair.value)
    var modifier = Modifier
        .layoutId("endOrSpanFreqEdit")
        .size(370.dp, channelMenuSecondaryItemHeight)
    // Uses the primary background, unlike the secondary rows, with the same selection,
    // availability and color inputs.
    modifier = primaryMenuWidgetBackground(
        modifier,
        isSelected,
        isChannelAvailable,
        channelColor
    )
    // The widget type stays the end frequency edit in both modes, so selection does not change
    // when the mode toggles.
    modifier = modifier.clickableWithSelectChannel(
        enabled = isChannelAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        uiWidgetType = uiWidgetType,
        clickAction = { onSweepEndFreqClick(sweepParamWrapper) }
    )
    // Uses the large text style and no autoSize argument, unlike the secondary rows; a null digit
    // falls back to 0.
    DigitSelectionAndOperationText(
        text = displayText,
        modifier = modifier,
        style = galberoTextLargeStyle,
        showEditStyle = showEdit,
        editDigit = digit ?: 0,
        theme = channelColor
    )

}

/**
 * Switch beside the end/span edit that toggles between start/end and center/span mode.
 */
@Composable
private fun SweepEndFreqOrSpanFreqSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_SWITCH,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {

    val channelID = sweepParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val selectedMenuChannelID = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetType = channelParamWrapper.selectedWidget.observeAsState()

    val isSelected =
        selectedWidgetType.value == uiWidgetType && selectedMenuChannelID.value == channelID
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false

    val showStartEndOrCenterSpan =
        sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState().value
    // Computed exactly as in the edit row, so the switch state and the edit's displayed value
    // always agree.
    val isStartEnd = showStartEndOrCenterSpan?.let { isStartEndType(it.third) } ?: false
    var modifier = Modifier
        .layoutId("endOrSpanFreqSwitch")
        .size(75.dp, channelMenuSecondaryItemHeight)
    modifier = primaryMenuWidgetBackground(
        modifier,
        isSelected,
        isChannelAvailable,
        channelColor
    )
    // The toggle acts on the raw param, not the wrapper; this switch and the start/center switch
    // call the same function, so either one flips both frequency rows.
    modifier = modifier.clickableWithSelectChannel(
        enabled = isChannelAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        uiWidgetType = uiWidgetType,
        clickAction = { toggleStartEndAndCenterSpan(sweepParamWrapper.param) }
    )
    // Checked means center/span mode: checked shows the span label and unchecked the stop
    // frequency label.
    SwitchImage2(
        modifier = modifier,
        isChecked = !isStartEnd,
        theme = channelColor,
        uncheckedText = stringResource(id = R.string.msg_afg_wave_sweep_param_stopfreq_dou),
        checkedText = stringResource(id = R.string.msg_afg_wave_sweep_param_span_dou)
    )

}

/**
 * One large edit that shows either the start frequency or the center frequency, depending on the
 * same mode the switches toggle.
 */
@Composable
private fun SweepStartFreqOrCenterFreqEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_EDIT,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {


    val channelID = sweepParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val selectedMenuChannelID = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetType = channelParamWrapper.selectedWidget.observeAsState()

    val isSelected =
        selectedWidgetType.value == uiWidgetType && selectedMenuChannelID.value == channelID
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val showEdit = isSelected && isInDigitEditMode.value == true

    val showStartEndOrCenterSpan =
        sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState().value
    // Applied to the third element of the observed value; a null value counts as center/span, so
    // the center frequency is shown.
    val isStartEnd = showStartEndOrCenterSpan?.let { isStartEndType(it.third) } ?: false
    var modifier = Modifier
        .layoutId("startOrCenterFreqEdit")
        .size(370.dp, channelMenuSecondaryItemHeight)
    modifier = primaryMenuWidgetBackground(
        modifier,
        isSelected,
        isChannelAvailable,
        channelColor
    )
    modifier = modifier.clickableWithSelectChannel(
        enabled = isChannelAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        uiWidgetType = uiWidgetType,
        clickAction = { onSweepStartFreqClick(sweepParamWrapper) }
    )
    // The selected digits are only observed while the value is being edited
    val digit = when {
        // Both digit sources are observed only in this branch, and the mode picks one: the start
        // frequency digit in start/end mode, the center frequency digit otherwise.
        showEdit -> {
            val startSelectDigit = sweepParamWrapper.startFreq.selectDigit.observeAsState()
            val centerSelectDigit = sweepParamWrapper.centerFreq.selectDigit.observeAsState()
            when {
                isStartEnd -> startSelectDigit.value
                else -> centerSelectDigit.value
            }
        }

        else -> 0
    }
    val startFreqPair = sweepParamWrapper.startFreq.value.observeAsState()
    val centerFreqPair = sweepParamWrapper.centerFreq.value.observeAsState()
    // The same mode choice as the digit, so the digit being edited and the shown value belong to
    // the same frequency.
    val displayText = pairToString(if (isStartEnd) startFreqPair.value else centerFreqPair.value)
    DigitSelectionAndOperationText(
        text = displayText,
        modifier = modifier,
        style = galberoTextLargeStyle,
        showEditStyle = showEdit,
        editDigit = digit ?: 0,
        theme = channelColor
    )

}

/**
 * Switch beside the start/center edit; it shares its toggle with the end/span switch.
 */
@Composable
private fun SweepStartFreqOrCenterFreqSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_SWITCH,
    sweepParamWrapper: SweepParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {

    val channelID = sweepParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val selectedMenuChannelID = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetType = channelParamWrapper.selectedWidget.observeAsState()

    val isSelected =
        selectedWidgetType.value == uiWidgetType && selectedMenuChannelID.value == channelID
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable()
            ?: false

    val showStartEndOrCenterSpan =
        sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState().value
    val isStartEnd = showStartEndOrCenterSpan?.let { isStartEndType(it.third) } ?: false
    var modifier = Modifier
        .layoutId("startOrCenterFreqSwitch")
        .size(75.dp, channelMenuSecondaryItemHeight)
    modifier = primaryMenuWidgetBackground(
        modifier,
        isSelected,
        isChannelAvailable,
        channelColor
    )
    // The same toggle as the end/span switch, so both switches always show the same checked state
    // after a click.
    modifier = modifier.clickableWithSelectChannel(
        enabled = isChannelAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        uiWidgetType = uiWidgetType,
        clickAction = { toggleStartEndAndCenterSpan(sweepParamWrapper.param) }
    )
    // Checked means center/span mode: checked shows the center label and unchecked the start
    // frequency label.
    SwitchImage2(
        modifier = modifier,
        isChecked = !isStartEnd,
        theme = channelColor,
        uncheckedText = stringResource(id = R.string.msg_afg_wave_sweep_param_startfreq_dou),
        checkedText = stringResource(id = R.string.msg_afg_wave_sweep_param_center_dou)
    )

}


/**
 * Preview of the sweep page for channel 1, built from fake wrappers made with the preview context.
 */
@Preview
@Composable
fun ChannelMenuSweepContentPreview() {
    val context = LocalContext.current
    val paramWrapper = fakeSweepParamWrapper(1, context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    val triggerParamWrapper = fakeTriggerParamWrapper(1, context)
    val channelParamWrapper = fakeChannelParamWrapper(1, context)

    // Selects the sweep time edit, which is drawn highlighted only if the fake utility wrapper's
    // menu focus is also channel 1.
    channelParamWrapper.selectedWidget.value = TUIWidgetTypeEnum.WIDGET_SWEEP_SWEEP_TIME_EDIT
    // Sets the sweep type to the step value, the same value the content compares against before
    // adding the step row.
    paramWrapper.param.sweepType.setValue(TApiSweepTypeEnum.API_SWEEP_STEP.value1)
    ChannelMenuSweepContent(
        sweepParamWrapper = paramWrapper,
        channelParamWrapper = channelParamWrapper,
        triggerParamWrapper = triggerParamWrapper,
        utilityParamWrapper = utilityParamWrapper
    )
}
