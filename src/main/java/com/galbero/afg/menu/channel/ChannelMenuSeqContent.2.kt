package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuSmallEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.seqTableSize
import com.galbero.fgen.cil.TDrvListFilterEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.waveform.SeqQiqiuWaveFormDialog
import com.galbero.fgen.main.menu.content.seq.SeqTable
import com.galbero.fgen.main.menu.content.seq.onSeqEdgeTimeClick
import com.galbero.fgen.main.menu.content.seq.showFilterTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.util.LogUtil

/**
 * Draws the sequence table for this channel's first wave; a click opens the sequence waveform
 * dialog.
 */
@Composable
private fun SequenceListPreview(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability, before the LiveData emits, counts as unavailable. The table is then
    // drawn at half alpha and clicks are disabled.
    val isSelectedChannelAvailable = isChannelAvailable?.isAvailable() ?: false

    // Observing the list size recomposes this preview when the size changes, which re-reads the
    // first sequence wave below.
    val seqListSize by sequenceParamWrapper.seqListSize.observeAsState()
    LogUtil.TimberWrapper.d("SequenceListPreview -> seqListSize: $seqListSize")

    // seqTableSize yields the table height, the cell size, and a pair of align width and
    // decimal-point flag.
    seqTableSize(utilityParamWrapper).let { (tableHeight, cellSize, pairAlign) ->
        val (alignWidth, hasDecimalPoint) = pairAlign
        // Only the first sequence wave is previewed; with an empty list nothing is drawn.
        val seqWave: SeqWaveParamWrapper? = sequenceParamWrapper.seqWaveListData.firstOrNull()
        seqWave?.let {
            // These observers live inside the let, so they are composed only while a first wave
            // exists.
            val loop by it.loop.value.observeAsState()
            val waveType by it.waveType.value.observeAsState()
            // The loop shows "1" until a value has been emitted.
            val loopStr = loop?.first ?: "1"
            val waveTypeIndex = waveType?.second

            SeqTable(
                modifier = Modifier
                    .layoutId("seqTable")
                    .height(tableHeight)
                    .alpha(if (isSelectedChannelAvailable) 1f else 0.5f)
                    .clickableWithSelectChannel(
                        isChannelEnabled = isSelectedChannelAvailable,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        onClick = remember(channelID) {
                            {
                                // showSeqWave receives channelID - 1, not channelID itself; for
                                // channelID 1 it gets 0.
                                PopupWindowManager.showSeqWave(SeqQiqiuWaveFormDialog::class.java, channelID - 1, false)
                            }
                        }
                    ),
                loop = loopStr,
                color = channelColor,
                levelIndex = waveTypeIndex,
                valueAlign1 = alignWidth,
                valueAlign2 = cellSize,
                digitCount = hasDecimalPoint,
                symbolSize = DpSize(25.dp, 25.dp)
            )
        }
    }

}

/**
 * Draws the filter-type title and spinner and, for the edge-adjust filter only, the edge time
 * digit edit.
 */
@Composable
private fun SeqFilterTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_FILTER_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_EDGE_TIME_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    // Focus
    val menuFocusInt by utilityParamWrapper.menuFocus.observeAsState()

    // Select widget
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // A widget only counts as entered when menu focus is on this channel. The same widget type
    // selected under another channel does not highlight here.
    val isEnterFilterTypeUi = selectedWidget == uiWidgetType && menuFocusInt == channelID
    val isEnterEdgeTime = selectedWidget == uiEditWidgetType && menuFocusInt == channelID

    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability counts as unavailable, which dims the title and widgets and blocks
    // clicks.
    val isSelectedChannelAvailable = isChannelAvailable?.isAvailable() ?: false
    // Filter type title
    Text(
        text = stringResource(id = R.string.api_fgen_source_advance_list_filter),
        modifier = Modifier
            .layoutId("filterText")
            .alpha(if (isSelectedChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    // Spinner
    val filterType by sequenceParamWrapper.filter.value.observeAsState()
    val spinner = Modifier
        .layoutId("filterSpinner")
        .size(
            channelMenuNormalEditWidth(utilityParamWrapper),
            channelMenuNormalItemHeight(utilityParamWrapper)
        )
        .secondaryMenuWidgetBackground(
            focused = isEnterFilterTypeUi,
            isSelectedChannelAvailable,
            channelColor = channelColor
        )
        .onGloballyPositioned {
            // The bounds are stored on every layout pass, so the spinner popup opened on click is
            // placed at the widget's current on-screen position.
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
        }.clickableWithSelectChannel(
            isChannelEnabled = isSelectedChannelAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            dataId = uiWidgetType,
            onClick = {
                showFilterTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        )
    SpinnerStyleText(
        modifier = spinner,
        text = {
            filterType?.first
        },
        textColor = channelColor,
        editTextStyle = editTextStyle(utilityParamWrapper)
    )

    // Edge time edit
    val isInEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing needs both the edge time widget entered and the edit-mode flag set; a null
    // flag counts as not editing.
    val isDigitEditMode = isEnterEdgeTime && isInEditMode == true
    val selectEdgeTimeDigit by sequenceParamWrapper.seqEdgeTime.selectDigit.observeAsState()

    // The filter's third element is compared with the driver enum's value1 to detect edge
    // adjustment.
    val isEdgeTimeFilter = filterType?.third == TDrvListFilterEnum.DRV_FILTER_EDGE_ADJUST.value1
    // This is written during composition, so it is refreshed on every recomposition. When the
    // filter is not edge-adjust, the edge time edit is marked unavailable even though it is not
    // drawn.
    channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] =
        isWidgetAvailable(isChannelAvailable, isEdgeTimeFilter)
    // The edge time edit is composed only for the edge-adjust filter, so its observers exist only
    // while that filter is chosen.
    if (isEdgeTimeFilter) {
        val selectEdgeTimeStr by sequenceParamWrapper.seqEdgeTime.value.observeAsState()
        val modifierWidth = channelMenuSmallEditWidth(utilityParamWrapper)

        DigitSelectionAndOperationText(
            text = selectEdgeTimeStr.pairToString(),
            modifier = Modifier
                .layoutId("seqEdgeTimeEdit")
                .size(modifierWidth, channelMenuNormalItemHeight(utilityParamWrapper))
                .secondaryMenuWidgetBackground(
                    focused = isEnterEdgeTime,
                    isSelectedChannelAvailable,
                    channelColor = channelColor
                )
                .clickableWithSelectChannel(
                    isChannelEnabled = isSelectedChannelAvailable,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    dataId = uiEditWidgetType,
                    onClick = {
                        onSeqEdgeTimeClick(sequenceParamWrapper)
                    },
                ),
            isReadOnly = false,
            editTextStyle = editTextStyle(utilityParamWrapper),
            isFocused = isDigitEditMode,
            firstShowDigit = selectEdgeTimeDigit ?: 0,
            backgroundColor = channelColor,
        )
    }
}
