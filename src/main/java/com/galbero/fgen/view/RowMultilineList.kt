/*
 * Draws a horizontally scrolling table of sequence steps: a fixed label column on the left, then
 * one column per step in a LazyRow. Each step column reads its cells from LiveData held in
 * SeqWaveParamWrapper and reports taps through callbacks that receive the step index. The wait,
 * event and go-to cells appear only when all three of their callbacks are given, but TitleList
 * always draws their labels. Wait and go-to cells write their root bounds into the top-level
 * widgetBounds map on each layout. The row heights in TitleList and RightList must stay equal for
 * labels to line up with cells.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper

/**
 * Alternating row backgrounds; the first is also the default background of BottomLineText.
 */
private val titleTextBgColor1 = Color(0xFF2D393E)
private val titleTextBgColor2 = Color(0xFF1B2022)

/**
 * The label column's seven rows add up to 360dp, plus eight 0.5dp dividers, which makes 364dp and
 * fits inside the default 368dp height.
 */
@Composable
fun RowMultilineList(
    sequenceParamWrapper: SequenceParamWrapper,
    onWaveFormClick: (i: Int) -> Unit,
    onLoopClick: (i: Int) -> Unit,
    onLengthClick: (i: Int) -> Unit,
    modifier: Modifier = Modifier,
    onWaitClick: ((i: Int) -> Unit)? = null,
    onEventClick: ((i: Int) -> Unit)? = null,
    onGoToClick: ((i: Int) -> Unit)? = null,
    height: Dp = 368.dp,
    listState: LazyListState = rememberLazyListState(),
) {
    // The effect enters composition only while a scroll is running. When scrolling stops, the
    // branch leaves composition and onDispose runs, so currentIndex is written once when a gesture
    // ends, not on every frame. It is also written if the table leaves composition mid-scroll.
    if (listState.isScrollInProgress) {
        DisposableEffect(Unit) {
            onDispose {
                sequenceParamWrapper.param.currentIndex.value = listState.firstVisibleItemIndex
            }
        }
    }

    // With no keys, remember keeps the list from the first composition, so passing a different
    // wrapper later does not change the columns shown here.
    val list = remember {
        sequenceParamWrapper.seqWaveListData
    }
    Row(
        modifier = modifier.height(height),
    ) {
        TitleList()
        // At 860dp wide and 107.5dp per column (107dp plus a 0.5dp divider), exactly eight columns
        // fit on screen at once.
        LazyRow(
            modifier = Modifier
                .width(860.dp)
                .fillMaxHeight()
                .background(Color(0xFF2D393E)),
            state = listState,
        ) {
            // Keys come from the position, not the item, so inserting or removing a step shifts
            // the keys. RightList gets the list through a lambda only to check whether its column
            // is the last one.
            itemsIndexed(
                list,
                key = { index, _ -> "WAVE$index" }
            ) { index, item ->
                RightList(
                    index,
                    item,
                    onWaveFormClick,
                    onLoopClick,
                    onLengthClick,
                    onWaitClick,
                    onEventClick,
                    onGoToClick
                ) { list }
            }
        }
        // Right-hand border of the table, since the last step column draws no divider of its own.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(0.5.dp),
            color = Color.White
        )
    }
}

/**
 * Emits a divider, a 120dp column and another divider as siblings, so they are laid out inside the
 * caller's Row. Heights 40, 80, 40, 40, 40, 80, 40 match the cells RightList stacks, and
 * isShowEdit puts the pencil icon on the waveform, loop, wait, event and go-to labels.
 */
@Composable
fun TitleList() {

    Divider(
        modifier = Modifier
            .fillMaxHeight()
            .width(0.5.dp),
        color = Color.White
    )
    Column(modifier = Modifier.width(120.dp)) {
        Divider(
            thickness = 0.5.dp,
            color = Color.White
        )
        BottomLineText(
            text = stringResource(id = R.string.api_fgen_source_sequence_no),
            height = 40.dp,
            background = titleTextBgColor1
        )
        BottomLineText(
            text = stringResource(id = R.string.api_fgen_source_sequence_waveform),
            height = 80.dp,
            background = titleTextBgColor2,
            isShowEdit = true
        )
        BottomLineText(
            text = stringResource(id = R.string.api_fgen_source_sequence_loop),
            height = 40.dp,
            background = titleTextBgColor1,
            isShowEdit = true
        )
        BottomLineText(
            text = stringResource(id = R.string.api_fgen_source_sequence_length),
            height = 40.dp,
            background = titleTextBgColor2
        )
        BottomLineText(
            text = stringResource(id = R.string.api_fgen_source_advance_list_wave_wait),
            height = 40.dp,
            background = titleTextBgColor1,
            isShowEdit = true
        )
        BottomLineText(
            text = stringResource(id = R.string.api_fgen_source_advance_list_wave_event),
            height = 80.dp,
            background = titleTextBgColor2,
            isShowEdit = true
        )
        BottomLineText(
            text = stringResource(id = R.string.api_fgen_source_advance_list_wave_go_to),
            height = 40.dp,
            background = titleTextBgColor1,
            isShowEdit = true
        )
    }

    Divider(
        modifier = Modifier
            .fillMaxHeight()
            .width(0.5.dp),
        color = Color.White
    )
}

/**
 * One table cell followed by a 0.5dp horizontal divider. Both are emitted into the caller's
 * Column, so callers just stack these calls. wrapContentHeight centres the text vertically inside
 * the fixed height.
 */
@Composable
fun BottomLineText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    background: Color = titleTextBgColor1,
    height: Dp = 40.dp,
    clickEnable: Boolean = false,
    isShowEdit: Boolean = false,
    onClick: () -> Unit = {},
) {

    Box(modifier = modifier) {
        // The caller's modifier is applied to the Box and again at the start of this Text chain,
        // so any modifier passed in, such as the position callbacks in RightList, runs for both
        // layouts.
        Text(
            modifier = modifier
                .background(background)
                .clickable(enabled = clickEnable, onClick = onClick)
                .fillMaxWidth()
                .height(height)
                .wrapContentHeight(Alignment.CenterVertically),
            text = text,
            color = Color.White,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        // A 20dp icon drawn over the top-right corner of the cell.
        if (isShowEdit) {
            Image(
                painter = painterResource(R.drawable.ic_plotview_edit),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(20.dp),
                contentDescription = "editable"
            )
        }
    }
    Divider(
        thickness = 0.5.dp,
        color = Color.White
    )
}

// Root bounds of the wait and go-to cells, keyed by cell name plus item index.
val widgetBounds = HashMap<String, Rect>()
/**
 * One 107dp step column. The number, waveform, loop and length cells are always drawn. Any cell
 * whose LiveData has no value yet shows the R.string.app_name text.
 */
@Composable
fun RightList(
    index: Int,
    data: SeqWaveParamWrapper,
    onWaveFormClick: (i: Int) -> Unit,
    onLoopClick: (i: Int) -> Unit,
    onLengthClick: (i: Int) -> Unit,
    onWaitClick: ((i: Int) -> Unit)? = null,
    onEventClick: ((i: Int) -> Unit)? = null,
    onGoToClick: ((i: Int) -> Unit)? = null,
    seqWaveListData: () -> List<SeqWaveParamWrapper>,
) {
    Row(
        modifier = Modifier.fillMaxHeight()
    ) {
        Column(
            modifier = Modifier
                .width(107.dp)
                .fillMaxHeight()
        ) {
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
            // Shows the zero-based index as a one-based step number; index 0 displays "1".
            BottomLineText(
                text = (index + 1).toString()
            )
            // observeAsState recomposes this cell when the LiveData posts, and the pair's first
            // value is used as a string resource id. Keying remember on the callback and the index
            // keeps the same click lambda across recompositions, and the cells below follow the
            // same pattern.
            BottomLineText(
                text = stringResource(id = data.waveType.value.observeAsState().value?.first
                    ?: R.string.app_name),
                clickEnable = true,
                background = titleTextBgColor2,
                height = 80.dp,
                onClick = remember(onWaveFormClick, index){{
                    onWaveFormClick(index)
                }}
            )
            // Unlike waveType, the first value of the loop and length pairs is already display
            // text and is shown as is.
            BottomLineText(
                text = data.loop.value.observeAsState().value?.first
                    ?: stringResource(id = R.string.app_name),
                clickEnable = true,
                onClick = remember(onLoopClick, index){{onLoopClick(index)}}
            )
            BottomLineText(
                text = data.length.value.observeAsState().value?.first ?: stringResource(
                    id = R.string.app_name
                ),
                background = titleTextBgColor2,
                clickEnable = true,
                onClick = remember(onLengthClick, index){{onLengthClick(index)}}
            )
            // If any of the three callbacks is null, the column shows only the first four cells,
            // while TitleList still draws all seven labels.
            if (onWaitClick != null && onEventClick != null && onGoToClick != null) {
                val waitType by data.waitType.value.observeAsState()
                BottomLineText(
                    modifier = Modifier
                        .onGloballyPositioned {
                            // Runs on every layout pass and overwrites the entry for a key such as
                            // "WAIT3". Nothing here removes entries, so columns that have scrolled
                            // away keep their last bounds.
                            widgetBounds["WAIT$index"] = it.boundsInRoot()
                        },
                    text = stringResource(id = waitType?.first ?: R.string.app_name),
                    clickEnable = true,
                    onClick = remember(onWaitClick, index){{onWaitClick(index)}}
                )
                // The event cell has two lines: the event input label, then the jump-to text. A
                // null eventJumpToStr is rendered through the string template as the text "null".
                val eventInputType by data.eventInputType.value.observeAsState()
                val eventInput = stringResource(id = eventInputType?.first ?: R.string.app_name)
                val eventJumpToStr by data.eventJumpToStr.value.observeAsState()
                BottomLineText(
                    text = buildAnnotatedString {
                        append(stringResource(id = R.string.msg_fgen_seq_wave_event_input))
                        append(":$eventInput")
                        append("\n")
                        append(stringResource(id = R.string.api_fgen_source_advance_list_wave_jump_to))
                        append(":$eventJumpToStr")
                    }.toString(),
                    fontSize = 14.sp,
                    background = titleTextBgColor2,
                    clickEnable = true,
                    height = 80.dp,
                    onClick = remember(onEventClick, index){{onEventClick(index)}}
                )
                // The go-to text is shown directly and falls back to the app name while it is
                // null.
                val goToStr by data.goToStr.value.observeAsState()
                BottomLineText(
                    modifier = Modifier
                        .onGloballyPositioned {
                            widgetBounds["GOTO$index"] = it.boundsInRoot()
                        },
                    text = goToStr
                        ?: stringResource(id = R.string.app_name),
                    clickEnable = true,
                    onClick = remember(onGoToClick, index){{onGoToClick(index)}},

                )
            }
        }
        // Adds a vertical divider after every column except the last. With five steps, index 4
        // gets none, and RowMultilineList's closing divider draws that edge.
        if (seqWaveListData().size - 1 != index) {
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
 * A vertical list of 101 white labels, "0" to "100", since the range 0..100 includes both ends.
 */
@Composable
fun ListPreview() {
    val list = ArrayList<String>()
    for (i in 0..100) {
        list.add(i.toString())
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        itemsIndexed(list) { _, item ->
            Text(
                text = item,
                color = Color.White
            )
        }
    }
}
