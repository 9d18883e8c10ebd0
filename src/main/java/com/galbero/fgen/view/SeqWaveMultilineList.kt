/*
 * Draws the sequence wave grid: TitleList, then a horizontally scrolling row of columns, one per
 * chosen sequence entry, each a stack of cells for number, wave type, loop, length, wait, event
 * and goto. SeqWaveMultilineList picks the entries from SequenceParamWrapper and passes each to
 * SeqWaveRightList, which builds the cells from the private helpers. Each cell's click handler
 * first writes the entry's param.extra into the shared selectItem LiveData, which the number cells
 * observe for their highlight. All cells except the number cell then call their callback with the
 * column position. The wait and goto cells also record their root bounds in widgetBounds, and
 * AddImage draws an add button that is enabled by the current selection.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.fgen.R
import com.galbero.fgen.cil.TAPISeqGotoTypeEnum
import com.galbero.fgen.cil.TAPISeqJumpToTypeEnum
import com.galbero.fgen.cil.TApiSeqWaitAndEventEnum
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.main.theme.counterOn
import com.galbero.util.LogUtil

/**
 * Background of the scrolling area and of a number cell that is not selected.
 */
private val titleTextBgColor1 = Color(0xFF2D393E)

/**
 * Darker background used by the wave type, length and event cells.
 */
private val titleTextBgColor2 = Color(0xFF1B2022)

/**
 * The modifier applies only to the inner row. The outer box always gets the white border and the
 * given height, and the scroll state is either passed in or remembered here.
 */
@Composable
fun SeqWaveMultilineList(
    sequenceParamWrapper: SequenceParamWrapper,
    onWaveFormClick: (Int) -> Unit,
    onLoopClick: (Int) -> Unit,
    onLengthClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onWaitClick: (Int) -> Unit,
    onEventClick: (Int) -> Unit,
    onGoToClick: (Int) -> Unit,
    height: Dp = 368.dp,
    state: LazyListState = rememberLazyListState(),
) {
    // isScrollInProgress is snapshot-backed, so this branch recomposes when a scroll starts and
    // stops. When a scroll ends the branch leaves composition and onDispose runs. It builds a
    // SeqWaveMultilineListDisposeEffect from the current wrapper and state and disposes it. The
    // Unit key keeps a single effect for the whole scroll.
    if (state.isScrollInProgress) {
        DisposableEffect(Unit) {
            onDispose {
                SeqWaveMultilineListDisposeEffect(sequenceParamWrapper, state).dispose()
            }
        }
    }
    Box(
        modifier = Modifier
            .border(0.5.dp, Color.White)
            .height(height),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = modifier
                .height(height),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TitleList()
            // A missing size counts as one entry. Example: with ten entries and a size of 3,
            // listData holds entries 0, 1, 2 and 9. A size of 0 or less still takes the first
            // entry, so a one-entry list shows that entry twice and an empty list shows nothing.
            val extra = sequenceParamWrapper.seqListSize.value ?: 1
            LogUtil.w(" extra seqListSize $extra")
            // 显示前 extra 项，并始终追加最后一项
            val listData =
                sequenceParamWrapper.seqWaveListData.take(if (extra <= 0) 1 else extra)
                    .plus(sequenceParamWrapper.seqWaveListData.takeLast(1))
            // Eight columns, each 107dp plus a 0.5dp divider, give an 860dp viewport; any further
            // columns scroll.
            LazyRow(
                modifier = Modifier
                    .width(107.5.dp * 8)
                    .fillMaxHeight()
                    .background(titleTextBgColor1),
                state = state
            ) {
                // Keys are positions rather than items, because the appended last entry can be the
                // same object as one already taken. The index handed to the column, and so to
                // every callback, is the position in listData. In the ten-entry example, the
                // column for entry 9 gets index 3.
                itemsIndexed(listData, key = { index, _ -> index }) { index, item ->
                    SeqWaveRightList(
                        index,
                        sequenceParamWrapper,
                        item,
                        onWaveFormClick,
                        onLoopClick,
                        onLengthClick,
                        onWaitClick,
                        onEventClick,
                        onGoToClick,
                        listData.size
                    )
                }
            }
            // Closes the right edge of the scrolling area.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(0.5.dp),
                color = Color.White
            )
        }
    }
}

/**
 * Draws one 107dp cell stack followed by a 0.5dp divider. With the default listSize of 0, the
 * divider is drawn for every index.
 */
@Composable
fun SeqWaveRightList(
    index: Int,
    sequenceParamWrapper: SequenceParamWrapper,
    data: SeqWaveParamWrapper,
    onWaveFormClick: (Int) -> Unit,
    onLoopClick: (Int) -> Unit,
    onLengthClick: (Int) -> Unit,
    onWaitClick: (Int) -> Unit,
    onEventClick: (Int) -> Unit,
    onGoToClick: (Int) -> Unit,
    listSize: Int = 0
) {
    Row(
        modifier = Modifier
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .width(107.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rule above the number cell.
            Divider(color = Color.White, thickness = 0.5.dp)
            SnTitleText(sequenceParamWrapper, data)
            WaveTypeText(data, sequenceParamWrapper, onWaveFormClick, index)
            LoopText(data, sequenceParamWrapper, onLoopClick, index)
            LengthText(data, sequenceParamWrapper, onLengthClick, index)
            WaitTypeText(data, index, sequenceParamWrapper, onWaitClick)
            EventText(data, sequenceParamWrapper, onEventClick, index)
            GotoText(data, index, sequenceParamWrapper, onGoToClick)
        }
        // 最后一列不画右侧分隔线
        if (listSize - 1 != index)
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(0.5.dp),
                color = Color.White
            )
    }
}

/**
 * Number cell showing param.extra. Because it observes selectItem, every column recomposes its
 * highlight when the selection changes. Its click only selects the entry and calls no callback.
 */
@Composable
private fun SnTitleText(
    sequenceParamWrapper: SequenceParamWrapper,
    data: SeqWaveParamWrapper
) {
    BottomLineText(
        text = data.param.extra.toString(),
        background = if (sequenceParamWrapper.selectItem.observeAsState().value == data.param.extra) counterOn else titleTextBgColor1,
        clickEnable = true
    ) {
        sequenceParamWrapper.selectItem.value = data.param.extra
    }
}

@Composable
private fun WaveTypeText(
    data: SeqWaveParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    onWaveFormClick: (Int) -> Unit,
    index: Int
) {
    // Shows "Sine" until the wave type holds a value.
    BottomLineText(
        text = data.waveTypeStr.value.observeAsState().value ?: "Sine",
        background = titleTextBgColor2,
        modifier = Modifier.width(80.dp),
        clickEnable = true
    ) {
        sequenceParamWrapper.selectItem.value = data.param.extra
        onWaveFormClick(index)
    }
}

@Composable
private fun LengthText(
    data: SeqWaveParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    onLengthClick: (Int) -> Unit,
    index: Int
) {
    val lengthValue = data.length.value.observeAsState().value
    // An empty length string shows 16384 and a missing value shows the app_name string; any other
    // string is shown as it is. The cell is drawn at half opacity with clickEnable false.
    BottomLineText(
        modifier = Modifier.alpha(0.5f),
        text = if (lengthValue?.first?.isEmpty() == true)
            "16384"
        else
            lengthValue?.first ?: stringResource(R.string.app_name),
        background = titleTextBgColor2,
        clickEnable = false
    ) {
        sequenceParamWrapper.selectItem.value = data.param.extra
        onLengthClick(index)
    }
}

@Composable
private fun WaitTypeText(
    data: SeqWaveParamWrapper,
    index: Int,
    sequenceParamWrapper: SequenceParamWrapper,
    onWaitClick: (Int) -> Unit
) {
    // A first value equal to R.string.app_name acts as a marker: the text then comes from
    // getWaitAndEventStr for the OFF value instead of a resource lookup. With no value yet, the
    // OFF resource id is resolved; otherwise first is resolved as a string resource.
    val waitTypeValue = data.waitType.value.observeAsState().value
    // remember(index) keeps the same callback across recompositions, so the modifier stays equal.
    // Each layout pass overwrites the bounds stored under WAIT plus the position.
    BottomLineText(
        modifier = Modifier.onGloballyPositioned(remember(index) {
            { coordinates: LayoutCoordinates ->
                widgetBounds["WAIT${index}"] = coordinates.boundsInRoot()
            }
        }),
        text = if (waitTypeValue?.first == R.string.app_name)
            data.getWaitAndEventStr(
                TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF.value1
            )
        else
            stringResource(
                waitTypeValue?.first ?: data.getWaitAndEventStrResId(
                    TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF.value1
                )
            ),
        clickEnable = true
    ) {
        sequenceParamWrapper.selectItem.value = data.param.extra
        onWaitClick(index)
    }
}

@Composable
private fun LoopText(
    data: SeqWaveParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    onLoopClick: (Int) -> Unit,
    index: Int
) {
    val loopValue = data.loop.value.observeAsState().value
    // Logs on every recomposition of this cell.
    LogUtil.w("parseAll loopText: ${loopValue}, index: $index")
    // An empty loop string shows 1 and a missing value shows the app_name string.
    BottomLineText(
        text = if (loopValue?.first?.isEmpty() == true)
            "1"
        else
            loopValue?.first ?: stringResource(R.string.app_name),
        clickEnable = true
    ) {
        sequenceParamWrapper.selectItem.value = data.param.extra
        onLoopClick(index)
    }
}

/**
 * The text has two lines, the input label and value, then the jump-to label and target, set at
 * 13sp.
 */
@Composable
private fun EventText(
    data: SeqWaveParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    onEventClick: (Int) -> Unit,
    index: Int
) {
    val eventInputTypeValue = data.eventInputType.value.observeAsState().value
    val eventJumpToStr = data.eventJumpToStr.value.observeAsState().value
    // 拼接事件输入和跳转目标两行文本
    val eventContent = buildAnnotatedString {
        append(stringResource(R.string.msg_fgen_seq_wave_event_input))

        // The input value follows the wait cell's rules: the app_name marker gives the OFF text,
        // and a missing value resolves the OFF resource id.
        append(
            ":" +
                    if (eventInputTypeValue?.first == R.string.app_name)
                        data.getWaitAndEventStr(TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF.value1)
                    else
                        stringResource(eventInputTypeValue?.first ?: data.getWaitAndEventStrResId(
                            TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF.value1
                        )))

        // 换行
        append("\n")

        append(stringResource(R.string.api_fgen_source_advance_list_wave_jump_to))

        // With no jump-to value observed yet, the NEXT entry's value2 goes to convertJumpTo.
        append(":" + data.convertJumpTo(
            eventJumpToStr ?: TAPISeqJumpToTypeEnum.API_SEQ_JT_NEXT.value2
        ))
    }

    // toString keeps only the plain text, which holds everything here because only plain strings
    // were appended.
    BottomLineText(
        text = eventContent.toString(),
        fontSize = 13.sp,
        background = titleTextBgColor2,
        modifier = Modifier.width(80.dp),
        clickEnable = true
    ) {
        sequenceParamWrapper.selectItem.value = data.param.extra
        onEventClick(index)
    }
}

@Composable
private fun GotoText(
    data: SeqWaveParamWrapper,
    index: Int,
    sequenceParamWrapper: SequenceParamWrapper,
    onGoToClick: (Int) -> Unit
) {
    // With no goto value observed yet, convertGoTo receives the NEXT entry's value2.
    val goTo =
        data.convertGoTo(data.goToStr.value.observeAsState().value ?: TAPISeqGotoTypeEnum.API_SEQ_GT_NEXT.value2)
    // Stores root bounds under GOTO plus the position, the same way the wait cell does.
    BottomLineText(
        modifier = Modifier.onGloballyPositioned(remember(index) {
            { coordinates: LayoutCoordinates ->
                widgetBounds["GOTO${index}"] = coordinates.boundsInRoot()
            }
        }),
        text = goTo,
        clickEnable = true
    ) {
        sequenceParamWrapper.selectItem.value = data.param.extra
        onGoToClick(index)
    }
}

/**
 * Add-button panel sized to the space left in the last group of eight columns.
 */
@Composable
internal fun AddImage(
    sequenceParamWrapper: SequenceParamWrapper
) {
    // Example: a size of 3 gives eight minus three, five columns, 537.5dp. A size of 8 leaves
    // remainder 0, giving the full 860dp. A missing size counts as remainder 1, giving 752.5dp.
    val colorWidth = 107.5.dp * (8 - (sequenceParamWrapper.seqListSize.value?.rem(8) ?: 1))
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .width(colorWidth),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(106.dp),
            contentAlignment = Alignment.Center
        ) {
            // selectItem must already hold a value, or the !! throws.
            val selectItem = sequenceParamWrapper.selectItem.observeAsState().value!!
            // Requires a positive selection and at least two entries; otherwise the icon is dimmed
            // to 30% and clicks are off.
            val enabled = selectItem > 0 && sequenceParamWrapper.seqWaveListData.size > 1

            Image(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .alpha(if (enabled) 1f else 0.3f)
                    .clickable(enabled) {
                        val listSize = sequenceParamWrapper.seqWaveListData.size
                        // Passes the entry count read at click time, as a string, to
                        // seqAddItem.save with false.
                        sequenceParamWrapper.param.seqAddItem.save(listSize.toString(), false)
                    }
            )
        }
        // A 1dp white rule on the panel's right edge.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = Color.White
        )
    }
}
