/*
 * Builds the arbitrary-waveform page of one channel's sequence menu as a Compose ConstraintLayout
 * holding a sample-rate editor, amplitude/high-level and offset/low-level controls, a filter
 * spinner, a read-only waveform name and a clickable waveform picture. Each child reads LiveData
 * from the parameter wrappers with observeAsState, so it recomposes when the value changes.
 * Selectable children are highlighted only when the channel's selected widget matches their widget
 * type and the global menu focus is this channel. They are dimmed to half alpha while the channel
 * is unavailable. Children are placed by matching their layoutId strings against the constraint
 * set, and the time from composition to first draw is measured for the debug overlay.
 */
package com.galbero.afg.main.menu.content.seq

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.R
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.dialog.waveform.ArbSelectDialog
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.afg.main.menu.content.WaveformDiagram
import com.galbero.afg.main.menu.content.cont.ContAmpOrHighLevelEdit
import com.galbero.afg.main.menu.content.cont.ContAmpOrHighLevelSwitch
import com.galbero.afg.main.menu.content.cont.ContOffsetOrLowLevelEdit
import com.galbero.afg.main.menu.content.cont.ContOffsetOrLowLevelSwitch
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.main.theme.channelMenuPrimaryItemWidth
import com.galbero.afg.main.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.main.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.main.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.waveformDiagramWidth
import com.galbero.afg.main.theme.waveformDiagramHeight
import com.galbero.afg.main.theme.primaryTitleTextStyle
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.galberoTextLargeStyle
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeSequenceParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SpinnerStyleText
import com.galbero.util.LogUtil

/**
 * Composes every child inside one ConstraintLayout and measures how long it takes from the start
 * of this composition until the layout is drawn; that figure is handed to DebugRenderingTime
 * together with a flag that turns true once drawing has happened.
 */
@Composable
fun ChannelMenuAdvArbContent(
    modifier: Modifier = Modifier,
    sequenceParamWrapper: SequenceParamWrapper,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    //时间记录
    val channelID = sequenceParamWrapper.param.channelID

    // Taken again on every recomposition, so the measured span always starts at the most recent
    // composition of this function.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.w("Seq${channelID}, startTimeMillis: ${startTimeMillis}")

    // Real state, unlike the timing array: the first draw changes it from false to true, which
    // recomposes the reader of showRenderingTime.value. Later draws write the same value, and
    // since mutableStateOf compares by equality by default, those writes trigger no recomposition.
    var showRenderingTime = remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }

    // Not remembered, so a fresh constraint set is built on every recomposition. Every layoutId
    // string used by the children below must be defined in it, or that child has no constraints.
    var myConstraintSet = createAdvArbContentConstraintSet()
    var context = LocalContext.current

    // drawWithContent runs on every draw pass, not only the first, so the elapsed time is
    // overwritten on each redraw. For example, composition starting at 1000 ms and a draw at 1042
    // ms stores 42.
    val modifierWrapper = modifier
        .padding(horizontal = 5.dp, vertical = 5.dp)
        .drawWithContent {
            drawContent()
            showRenderingTime.value = true
            spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
            LogUtil.w("Seq${channelID}, spendTimeMillis: ${spendTimeMillis[0]}")
        }

    // The children are declared in visual groups, but their position comes only from the
    // constraint set matched by layoutId, so their order here does not decide where they appear.
    ConstraintLayout(
        constraintSet = myConstraintSet,
        modifier = modifierWrapper
    ) {
        // Arb sample rate
        ArbSampleRateTitleAndEdit(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        //Amplitude / High level
        ContAmpOrHighLevelSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // Amplitude and offset edits are both given the secondary width and height, so the two
        // rows line up with each other on this page.
        ContAmpOrHighLevelEdit(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            editWidth =  channelMenuSecondaryEditWidth,
            itemHeight = channelMenuSecondaryItemHeight
        )

        //Offset / Low level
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

        //Filter & Waveform Name
        ArbFilterTypeTitleAndSpinner(
            context = context,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        ArbWaveNameTitleAndEdit(
            sequenceParamWrapper = sequenceParamWrapper
        )

        // Waveform diagram
        ArbWaveformDiagram(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        //调试信息
        DebugRenderingTime(utilityParamWrapper, showRenderingTime.value, spendTimeMillis[0])

    }
}

/**
 * Title box plus a digit-editable sample-rate field. Clicks are routed through
 * clickableWithSelectChannel with this widget's type, so a click both selects the widget for this
 * channel and opens the sample-rate action.
 */
@Composable
private fun ArbSampleRateTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ARB_SAMPLE_RATE_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID

    val channelColor = getChannelColor(channelID)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState().value

    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState().value

    // Both conditions are needed: the same widget type can be selected on several channels, and
    // only the channel that holds menu focus is drawn as selected.
    val isSelected = selectedWidget == uiWidgetType && menuFocus == channelID

    val isChannelAvailableVal = channelParamWrapper.isChannelAvailable.observeAsState().value

    // A null LiveData value, as before the first emission, counts as unavailable, so the widget
    // starts dimmed and the click gets isEnabled = false.
    val isChannelAvailable =
        isChannelAvailableVal?.run {
            isAvailable()
        } ?: false

    Box(
        Modifier
            .layoutId("arbSampleRateTitle")
            .size(channelMenuPrimaryItemWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground()
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(id = R.string.api_fgen_source_sequence_list_sample),
            style = primaryTitleTextStyle.copy(
                color = channelColor
            )
        )
    }

    // The digit cursor is shown only when this field is selected and the channel is in digit-edit
    // mode; a null edit-mode value counts as off.
    val digitEditState = channelParamWrapper.isInDigitEditMode.observeAsState().value

    val selectDigit = sequenceParamWrapper.arbSampleRate.selectDigit.observeAsState().value
    // pairToString receives the raw observed value, which may be null before the first emission.
    val arbSampleRate = sequenceParamWrapper.arbSampleRate.value.observeAsState().value

    DigitSelectionAndOperationText(
        text = pairToString(arbSampleRate),
        modifier = Modifier
            .layoutId("arbSampleRateEdit")
            .size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground(isSelected, isChannelAvailable, channelColor)
            .clickableWithSelectChannel(
                isEnabled = isChannelAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetType = uiWidgetType
            ) {
                // Runs as the click action after the channel and widget selection handled by
                // clickableWithSelectChannel.
                onArbSampleClick(sequenceParamWrapper)
            },
        style = galberoTextLargeStyle,
        isSelected = isSelected && digitEditState == true,
        digitIndex = selectDigit ?: 0,
        color = channelColor,
    )
}

/**
 * Filter title and spinner. The spinner stores its on-screen bounds so that the popup opened on
 * click can be placed relative to the spinner.
 */
@Composable
private fun ArbFilterTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ARB_FILTER_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID

    val channelColor = getChannelColor(channelID)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState().value

    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState().value

    // Same selection rule as the sample-rate field: the matching widget type plus menu focus on
    // this channel.
    val isSelected = selectedWidget == uiWidgetType && menuFocus == channelID

    val isChannelAvailableVal = channelParamWrapper.isChannelAvailable.observeAsState().value
    val isChannelAvailable =
        isChannelAvailableVal?.run {
            isAvailable()
        } ?: false

    Text(text = stringResource(id = R.string.api_fgen_source_arb_filter),
        modifier = Modifier
            .layoutId("arbFilterText")
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    // Delegated with by, so filterType is read from state on each access; its first component is
    // used as the spinner's selected index.
    val filterType by sequenceParamWrapper.arbFilter.value.observeAsState()

    SpinnerStyleText(
        modifier = Modifier
            .layoutId("arbFilterSpinner")
            .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(isSelected, isChannelAvailable, channelColor)
            .onGloballyPositioned {
                // Updated after every layout pass in a map on the channel wrapper, keyed by widget
                // type; the click handler below reads the latest entry rather than a value
                // captured at composition.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                isEnabled = isChannelAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetType = uiWidgetType
            ) {
                // The bounds looked up here can be null if no layout has stored them yet for this
                // widget type.
                showArbFilterTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        selectedIndex = { filterType?.first },
        color = Color(channelColor.value)
    )
}

/**
 * Shows the current arbitrary waveform's name. It is never interactive: the title is fixed at half
 * alpha and the box is drawn unselected and disabled whatever the channel state.
 */
@Composable
private fun ArbWaveNameTitleAndEdit(
    sequenceParamWrapper: SequenceParamWrapper
) {
    var channelID = sequenceParamWrapper.param.channelID

    val channelColor = getChannelColor(channelID)

    Text(
        text = stringResource(id = R.string.api_fgen_source_function_shape),
        modifier = Modifier
            .layoutId("arbWaveformNameTitle")
            .alpha(0.5f),
        style = normalTitleTextStyle
    )

    // A null name is shown as an empty string; a long name is cut to one line with an ellipsis
    // inside 10 dp of horizontal padding.
    val arbWaveFormName = sequenceParamWrapper.arbWave.value.observeAsState().value

    Box(
        Modifier
            .layoutId("arbWaveformNameEdit")
            .size(channelMenuSecondaryEditWidth, channelMenuNormalItemHeight)
            .primaryMenuWidgetBackground(
                isSelected = false,
                isEnabled = false,
                color = channelColor
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = arbWaveFormName ?: "",
            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = editTextStyle
        )
    }
}

/**
 * Shows the picture resource of the current arbitrary waveform. A click, when the channel is
 * available, opens ArbSelectDialog through PopupWindowManager with a listener bound to this
 * channel's ID.
 */
@Composable
fun ArbWaveformDiagram(
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID

    val channelColor = getChannelColor(channelID)

    val isChannelAvailableVal = channelParamWrapper.isChannelAvailable.observeAsState().value
    val isChannelAvailable =
        isChannelAvailableVal?.run {
            isAvailable()
        } ?: false

    // May be null before the first emission and is passed on as-is to WaveformDiagram.
    val arbWaveSource = sequenceParamWrapper.arbWavePicRes.observeAsState().value

    WaveformDiagram(
        modifier = Modifier
            .layoutId("arbWaveformDiagram")
            .size(waveformDiagramWidth, waveformDiagramHeight)
            .alpha(if (isChannelAvailable) 1f else 0.5f)
            .clickableWithSelectChannel(
                isEnabled = isChannelAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper
            ) {
                // No uiWidgetType is passed to clickableWithSelectChannel here, unlike the other
                // clickable widgets on this page.
                PopupWindowManager.show(
                    ArbSelectDialog::class.java,
                    WaveformDiagramListener(channelID)
                )
            },
        picRes = arbWaveSource,
        color = channelColor,
        enabled = true
    )
}

/**
 * Preview for channel 1 built from the fake wrappers, using the preview's context. In the preview
 * the channel-availability state comes from fakeChannelParamWrapper, so whether the widgets appear
 * dimmed depends on the value it provides.
 */
@Composable
@Preview(showBackground = true)
fun ChannelMenuAdvArbContentPreview() {
    val context =  LocalContext.current
    ChannelMenuAdvArbContent(
        contParamWrapper = fakeContParamWrapper(1, context),
        sequenceParamWrapper = fakeSequenceParamWrapper(1, context),
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        outputParamWrapper = fakeOutputParamWrapper(1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context)
    )
}
