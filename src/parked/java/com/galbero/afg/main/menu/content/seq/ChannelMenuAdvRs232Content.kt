/*
 * Builds the advanced RS232 page of one channel menu with Jetpack Compose, as a single
 * ConstraintLayout whose children are placed by layoutId strings against a shared constraint set.
 * Each private section reads LiveData from the sequence, channel and utility wrappers through
 * observeAsState, so a change to one of those values recomposes only the sections that read it.
 * Every section works out its own 'selected' flag from the selected widget and the focused menu
 * channel, and its 'enabled' flag from channel availability. The spinner sections record their
 * on-screen bounds in the channel wrapper so that a later click can pass those bounds to the
 * popup. The outer function also times how long the page takes from composition to first draw, for
 * a debug readout.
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
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.afg.main.menu.content.cont.ContAmpOrHighLevelEdit
import com.galbero.afg.main.menu.content.cont.ContAmpOrHighLevelSwitch
import com.galbero.afg.main.menu.content.cont.ContOffsetOrLowLevelEdit
import com.galbero.afg.main.menu.content.cont.ContOffsetOrLowLevelSwitch
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.main.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryItemWidth
import com.galbero.afg.main.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.main.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.primaryTitleTextStyle
import com.galbero.afg.main.theme.galberoTextLargeStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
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
 * Composes the whole page; where each child sits comes from the constraint set, not from the order
 * of the calls here. The wrapper parameters are passed on unchanged, and contParamWrapper and
 * outputParamWrapper are used only by the shared CONT amplitude and offset widgets.
 */
@Composable
fun ChannelMenuAdvRs232Content(
    modifier: Modifier = Modifier,
    sequenceParamWrapper: SequenceParamWrapper,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Used here only to tag the timing log lines with the channel.
    val channelID = sequenceParamWrapper.param.channelID
    // Taken again on every composition, so the draw block measures from the latest composition
    // start; for example, composed at 1000 ms and drawn at 1042 ms gives 42.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.w("Seq${channelID}, startTimeMillis: $startTimeMillis")
    // Compose state, so flipping it from false to true recomposes the page and lets
    // DebugRenderingTime read the measured figure.
    val showRenderingTime = remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }
    // The ids in this set must match the layoutId strings used by the sections below, or the
    // affected children get no constraints.
    val constraintSet = createAdvRs232ContentConstraintSet()
    val context = LocalContext.current
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .drawWithContent {
                // Children are painted first, so the recorded time covers their drawing as well.
                drawContent()
                // The first write during draw changes the state and schedules one recomposition.
                // Later writes store the same true value and do not invalidate anything, so the
                // shown time refreshes only when something else recomposes the page.
                showRenderingTime.value = true
                // A redraw with no recomposition still measures against the older startTimeMillis,
                // so the figure can then include time spent idle.
                spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
                LogUtil.w("Seq${channelID}, spendTimeMillis: ${spendTimeMillis[0]}")
            }
    ) {
        // Rs232 bit rate value
        Rs232BitRateValueTitleAndEdit(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )
        // CONT amp or high level
        ContAmpOrHighLevelSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )
        // Uses the secondary edit width and height, the same sizes passed to the offset edit
        // below, so the two CONT edits line up.
        ContAmpOrHighLevelEdit(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            width = channelMenuSecondaryEditWidth,
            height = channelMenuSecondaryItemHeight,
        )
        // CONT offset or low level
        ContOffsetOrLowLevelSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )
        // Unlike the amplitude edit, this one receives no outputParamWrapper.
        ContOffsetOrLowLevelEdit(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            width = channelMenuSecondaryEditWidth,
            height = channelMenuSecondaryItemHeight,
        )

        //RS232 bit rate
        Rs232BitRateTitleAndSpinner(
            context = context,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )

        //RS232 data bit
        Rs232DataBitTitleAndSpinner(
            context = context,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )

        //RS232 stop bit
        Rs232StopBitTitleAndSpinner(
            context = context,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )

        //RS232 parity bit
        Rs232ParityBitTitleAndSpinner(
            context = context,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )
        //RS232 data
        Rs232DataTitleAndEdit(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )

        // debug rendering time
        DebugRenderingTime(
            utilityParamWrapper = utilityParamWrapper,
            showRenderingTime = showRenderingTime.value,
            spendTimeMillis = spendTimeMillis[0],
        )
    }

}

/**
 * Shows the bit rate value as a title box and a digit-editable field. The title is always drawn at
 * half alpha, whatever the channel availability. The field is highlighted per digit only while
 * digit edit mode is on.
 */
@Composable
private fun Rs232BitRateValueTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = channelID.getChannelColor()

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // True only when this widget type is the selected one and the menu focus is on this channel,
    // so the same widget on another channel stays unhighlighted.
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A missing availability value counts as unavailable, since null?.isAvailable() compared with
    // true is false.
    val enabled = (isChannelAvailable?.isAvailable() == true)
    //RS232 bit rate value title
    Box(
        modifier = Modifier.layoutId("rs232BitRateValueTitle").size(
            channelMenuPrimaryItemWidth,
            channelMenuPrimaryItemHeight,
        ).primaryMenuWidgetBackground().alpha(0.5f),
        contentAlignment = Alignment.Center
    ) {
        // Tinted with the channel colour, so each channel's menu can be told apart.
        Text(
            text = stringResource(id = R.string.api_fgen_source_rs232_bit_rate_title),
            style = primaryTitleTextStyle.copy(color = channelColor),
        )
    }
    //RS232 bit rate value edit
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Needs both the widget selection and digit edit mode; if either one is false, no digit is
    // marked.
    val digitSelected = selected && isInDigitEditMode == true
    // The digit position and the value come from the same element, so they stay in step when a
    // digit is changed.
    val itemElements = sequenceParamWrapper.rs232BitRateValue
    val selectDigit by itemElements.selectDigit.observeAsState()
    val rs232BitRateValue by itemElements.value.observeAsState()
    // The observed value pair is turned into display text by pairToString. selectDigit falls back
    // to 0 until its LiveData emits.
    DigitSelectionAndOperationText(
        pairToString(rs232BitRateValue),
        Modifier.layoutId("rs232BitRateValueEdit").size(
            channelMenuPrimaryEditWidth,
            channelMenuPrimaryItemHeight,
        ).primaryMenuWidgetBackground(
            false,
            false,
            channelColor,
        ).clickableWithSelectChannel(
            false,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType,
        ) {
            // Calls the same handler that the RS232 data field uses, passing the sequence wrapper.
            onRs232DataClick(sequenceParamWrapper)
        },
        textStyle = galberoTextLargeStyle,
        selected = digitSelected,
        selectDigit = selectDigit ?: 0,
        color = channelColor,
    )
}

/**
 * Shows the bit rate title and a spinner-style field; a click opens a choice popup anchored at the
 * field's recorded bounds.
 */
@Composable
private fun Rs232BitRateTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_RS232_BIT_RATE_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = channelID.getChannelColor()

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // When the channel is unavailable, the title fades to half alpha, the background is drawn as
    // disabled, and the click modifier receives false.
    val enabled = (isChannelAvailable?.isAvailable() == true)
    //RS232 bit rate title
    Text(
        text = stringResource(id = R.string.api_fgen_source_rs232_bit_rate),
        modifier = Modifier.layoutId("rs232BitRateTitle").alpha(
            if (enabled) {
                1f
            } else {
                0.5f
            }
        ),
        style = normalTitleTextStyle
    )
    //RS232 bit rate spinner
    val rs232BitRate by sequenceParamWrapper.rs232BitRate.value.observeAsState()
    // The text is given as a lambda that returns the first element of the observed pair, or null
    // before the LiveData has a value.
    SpinnerStyleText(
        modifier = Modifier.layoutId("rs232BitRateSpinner").size(
            channelMenuNormalEditWidth,
            channelMenuNormalItemHeight,
        ).secondaryMenuWidgetBackground(
            selected,
            enabled,
            channelColor,
        ).onGloballyPositioned {
            // Updated on every layout pass, keyed by widget type in the channel wrapper, so the
            // four spinners keep separate entries.
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
        }.clickableWithSelectChannel(
            enabled,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType,
        ) {
            // The bounds are read when the click happens, not at composition, so they reflect the
            // latest layout; the entry is null if the field was never laid out.
            showRs232BitRateSpinner(
                context,
                sequenceParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType],
            )
        },
        text = {
            rs232BitRate?.first
        },
        color = channelColor,
    )
}

/**
 * Same structure as the bit rate spinner section. Only the widget type, the layoutId strings, the
 * title string, the observed LiveData and the popup function differ.
 */
@Composable
private fun Rs232DataBitTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA_BIT_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = channelID.getChannelColor()

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Recomputed on every recomposition triggered by either menuFocus or selectedWidget, so the
    // highlight moves as soon as either one changes.
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val enabled = (isChannelAvailable?.isAvailable() == true)
    //RS232 data bit title
    Text(
        text = stringResource(id = R.string.api_fgen_source_rs232_data_bit),
        modifier = Modifier.layoutId("rs232DataBitTitle").alpha(
            if (enabled) {
                1f
            } else {
                0.5f
            }
        ),
        style = normalTitleTextStyle
    )
    //RS232 data bit spinner
    val rs232DataBit by sequenceParamWrapper.rs232DataBit.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier.layoutId("rs232DataBitSpinner").size(
            channelMenuNormalEditWidth,
            channelMenuNormalItemHeight,
        ).secondaryMenuWidgetBackground(
            selected,
            enabled,
            channelColor,
        ).onGloballyPositioned {
            // Stores the data bit field's bounds under its own widget type; the click below reads
            // them back for the popup.
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
        }.clickableWithSelectChannel(
            enabled,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType,
        ) {
            // The popup receives the context taken from LocalContext at the top of the page,
            // together with the stored bounds.
            showRs232DataBitSpinner(
                context,
                sequenceParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType],
            )
        },
        text = {
            rs232DataBit?.first
        },
        color = channelColor,
    )
}

/**
 * Stop bit counterpart of the spinner sections above, with the same selection, availability and
 * bounds rules.
 */
@Composable
private fun Rs232StopBitTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_RS232_STOP_BIT_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = channelID.getChannelColor()

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A missing availability value counts as unavailable here too, through the same comparison
    // with true.
    val enabled = (isChannelAvailable?.isAvailable() == true)
    //RS232 stop bit title
    Text(
        text = stringResource(id = R.string.api_fgen_source_rs232_stop_bit),
        modifier = Modifier.layoutId("rs232StopBitTitle").alpha(
            if (enabled) {
                1f
            } else {
                0.5f
            }
        ),
        style = normalTitleTextStyle
    )
    //RS232 stop bit spinner
    val rs232StopBit by sequenceParamWrapper.rs232StopBit.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier.layoutId("rs232StopBitSpinner").size(
            channelMenuNormalEditWidth,
            channelMenuNormalItemHeight,
        ).secondaryMenuWidgetBackground(
            selected,
            enabled,
            channelColor,
        ).onGloballyPositioned {
            // Keyed by the stop bit widget type, so this entry does not overwrite the other
            // spinners' bounds in the shared map.
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
        }.clickableWithSelectChannel(
            enabled,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType,
        ) {
            // Shows the stop bit choices at the stored bounds of this field.
            showRs232StopBitSpinner(
                context,
                sequenceParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType],
            )
        },
        text = {
            rs232StopBit?.first
        },
        color = channelColor,
    )
}

/**
 * Parity bit counterpart of the spinner sections above, with the same selection, availability and
 * bounds rules.
 */
@Composable
private fun Rs232ParityBitTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_RS232_PARITY_BIT_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = channelID.getChannelColor()

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val enabled = (isChannelAvailable?.isAvailable() == true)
    //RS232 parity bit title
    Text(
        text = stringResource(id = R.string.api_fgen_source_rs232_parity_bit),
        modifier = Modifier.layoutId("rs232ParityBitTitle").alpha(
            if (enabled) {
                1f
            } else {
                0.5f
            }
        ),
        style = normalTitleTextStyle
    )
    //RS232 parity bit spinner
    val rs232ParityBit by sequenceParamWrapper.rs232ParityBit.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier.layoutId("rs232ParityBitSpinner").size(
            channelMenuNormalEditWidth,
            channelMenuNormalItemHeight,
        ).secondaryMenuWidgetBackground(
            selected,
            enabled,
            channelColor,
        ).onGloballyPositioned {
            // Stored under the parity bit widget type; the click below reads this entry back.
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
        }.clickableWithSelectChannel(
            enabled,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType,
        ) {
            // Shows the parity bit choices at the stored bounds of this field.
            showRs232ParityBitSpinner(
                context,
                sequenceParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType],
            )
        },
        text = {
            rs232ParityBit?.first
        },
        color = channelColor,
    )
}

/**
 * Shows the RS232 data title and a fixed-width text field. Unlike the spinners, this field records
 * no bounds and opens no anchored popup: a click passes the sequence wrapper to onRs232DataClick.
 */
@Composable
private fun Rs232DataTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = channelID.getChannelColor()

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // The same availability check controls the title alpha, the disabled background and the click
    // modifier below.
    val enabled = (isChannelAvailable?.isAvailable() == true)
    //RS232 Data Title
    Text(
        text = stringResource(id = R.string.api_fgen_source_rs232_data),
        modifier = Modifier.layoutId("rs232DataTitle").alpha(
            if (enabled) {
                1f
            } else {
                0.5f
            }
        ),
        style = normalTitleTextStyle
    )
    //RS232 Data edit
    val rs232Data by sequenceParamWrapper.rs232Data.value.observeAsState()
    // Fixed at 200 dp wide rather than one of the theme edit widths, with text aligned to the
    // start.
    Box(
        modifier = Modifier.layoutId("rs232DataEdit").size(
            200.dp,
            channelMenuNormalItemHeight,
        ).secondaryMenuWidgetBackground(
            selected,
            enabled,
            channelColor,
        ).clickableWithSelectChannel(
            enabled,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType,
        ) {
            // Runs only when enabled is true; the click modifier also receives this widget type
            // and the channel and utility wrappers.
            onRs232DataClick(sequenceParamWrapper)
        },
        contentAlignment = Alignment.CenterStart
    ) {
        // Shows a string of zeros until the data LiveData has a value. With maxLines of 1 and an
        // ellipsis, text longer than about 180 dp (200 dp minus 10 dp of padding on each side) is
        // cut off.
        Text(
            text = rs232Data
                ?: "0000000000000000000000000000000000000000000000000000",
            modifier = Modifier.padding(
                start = 10.dp,
                end = 10.dp,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = editTextStyle,
        )
    }
}

/**
 * Preview that builds every wrapper from the fake factories for channel 1 and the preview context.
 */
@Preview
@Composable
fun ChannelMenuAdvRs232ContentPreview() {
    val context = LocalContext.current
    val contParamWrapper = fakeContParamWrapper(1, context)
    val sequenceParamWrapper = fakeSequenceParamWrapper(1, context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    // Only the defaults of the section composables are used, so the preview shows the same widget
    // types as the running app.
    ChannelMenuAdvRs232Content(
        sequenceParamWrapper = sequenceParamWrapper,
        contParamWrapper = contParamWrapper,
        outputParamWrapper = fakeOutputParamWrapper(1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        utilityParamWrapper = utilityParamWrapper,
    )
}
