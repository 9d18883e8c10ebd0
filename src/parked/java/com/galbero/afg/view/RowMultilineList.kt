/*
 * Draws a two-part table for editing a sequence in Compose. A fixed 120dp header column labels
 * four rows: sequence number, waveform, loop and length. A horizontally scrolling LazyRow follows
 * it, with one 100dp column per SeqWaveParamWrapper. Each data column observes the wrapper's
 * LiveData values and shows their text. A tap only passes the column index to the caller's
 * callbacks. Header rows and data rows both use heights of 40, 80, 40 and 40dp with 0.5dp dividers
 * between them, so the labels line up with the cells.
 */
package com.galbero.afg.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.R
import com.galbero.afg.data.seq.SeqWaveParam
import com.galbero.afg.data.seq.SeqWaveParamWrapper
import java.util.ArrayList

/**
 * SeqEdit 的多行标题
 * */
@Composable
fun RowMultilineList(
    item: Int,
    seqWave: List<SeqWaveParamWrapper>?,
    onWaveFormClick: (index: Int) -> Unit,
    onLoopClick: (index: Int) -> Unit,
    onLengthClick: (index: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the list passed in; remember is keyed on seqWave, so a different list passed in later
    // is picked up.
    val datart = remember(seqWave) {
        seqWave
    }
    // The 205dp height leaves room for one column: four cells totalling 200dp plus five 0.5dp
    // horizontal dividers comes to 202.5dp.
    Row(modifier = modifier.height(205.dp)) {
        // Left outer border: a 0.5dp vertical line stretched to the full row height.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(0.5.dp),
            color = Color.White
        )
        // Header column. Its cell heights must stay equal to the matching cells in rightList, or
        // the labels drift away from their data rows.
        Column(
            modifier = Modifier.width(120.dp)
        ) {
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
            // Row backgrounds alternate titleTextBgColor1 and titleTextBgColor2 from top to
            // bottom, and rightList repeats the same pattern.
            Text(
                text = stringResource(id = R.string.api_fgen_source_sequence_no),
                modifier = Modifier
                    .background(color = titleTextBgColor1)
                    .fillMaxWidth()
                    .height(40.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
            // The waveform row is 80dp, twice the height of the other rows, matching the waveform
            // cell in rightList.
            Text(
                text = stringResource(id = R.string.api_fgen_source_sequence_waveform),
                modifier = Modifier
                    .background(color = titleTextBgColor2)
                    .fillMaxWidth()
                    .height(80.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
            Text(
                text = stringResource(id = R.string.api_fgen_source_sequence_loop),
                modifier = Modifier
                    .background(color = titleTextBgColor1)
                    .fillMaxWidth()
                    .height(40.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
            Text(
                text = stringResource(id = R.string.api_fgen_source_sequence_length),
                modifier = Modifier
                    .background(color = titleTextBgColor2)
                    .fillMaxWidth()
                    .height(40.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
        }
        // Separator between the fixed header column and the scrolling data area.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(0.5.dp),
            color = Color.White
        )
        // Columns scroll sideways inside a fixed 700dp width. The background has the same value as
        // titleTextBgColor1.
        LazyRow(
            modifier = Modifier
                .width(700.dp)
                .fillMaxHeight()
                .background(color = Color(0xFF2D393E))
        ) {
            // datart!! throws a NullPointerException when seqWave is null, so a list must be
            // passed in. Keys are list positions, so each slot is identified by its index, not by
            // the wrapper it shows. The lambda gives each column the whole list so it can tell
            // whether it is the last one.
            itemsIndexed(datart!!, key = { index, _ -> index }) { index, data ->
                rightList(
                    item = item,
                    index = index,
                    onWaveFormClick = onWaveFormClick,
                    data = data,
                    onLoopClick = onLoopClick,
                    onLengthClick = onLengthClick,
                    seqWaveListData = { datart }
                )
            }
        }
        // Right outer border, placed after the 700dp LazyRow.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(0.5.dp),
            color = Color.White
        )
    }

}

/**
 * Renders one data column. The number cell shows index + 1, so index 0 reads "1". The waveform,
 * loop and length cells come from the wrapper's observed LiveData, and each cell reports index
 * through its own callback when tapped.
 */
@Composable
fun rightList(
    item: Int,
    index: Int,
    onWaveFormClick: (index: Int) -> Unit,
    data: SeqWaveParamWrapper,
    onLoopClick: (index: Int) -> Unit,
    onLengthClick: (index: Int) -> Unit,
    seqWaveListData: () -> List<SeqWaveParamWrapper>
) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
    ) {
        Column(
            modifier = Modifier
                .width(100.dp)
                .fillMaxHeight()
        ) {
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
            Text(
                text = "${index + 1}",
                modifier = Modifier
                    .background(color = titleTextBgColor1)
                    .fillMaxWidth()
                    .height(40.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
            // observeAsState subscribes to the LiveData held in data.waveTypeStr and recomposes
            // this column on each change. While that LiveData has no value, the text falls back to
            // "Sine".
            val waveTypeStr by data.waveTypeStr.value.observeAsState()
            Text(
                text = waveTypeStr ?: "Sine",
                modifier = Modifier
                    .background(color = titleTextBgColor2)
                    .clickable {
                        // Only the index is passed out; choosing and applying a new waveform is
                        // left to the caller.
                        onWaveFormClick.invoke(index)
                    }
                    .fillMaxWidth()
                    .height(80.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
            // loop holds a pair whose first component is the display text. While it is null, no
            // Text is emitted, so the 40dp cell is left out and the dividers below it move up.
            val loopData = data.loop.value.observeAsState().value
            if (loopData != null) {
                Text(
                    text = loopData.first,
                    modifier = Modifier
                        .background(color = titleTextBgColor1)
                        .clickable {
                            onLoopClick.invoke(index)
                        }
                        .fillMaxWidth()
                        .height(40.dp)
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
            // Same pattern as loop: the first component of the length pair is shown, and nothing
            // is drawn while the value is null.
            val lengthData = data.length.value.observeAsState().value
            if (lengthData != null) {
                Text(
                    text = lengthData.first,
                    modifier = Modifier
                        .background(color = titleTextBgColor2)
                        .clickable {
                            onLengthClick.invoke(index)
                        }
                        .fillMaxWidth()
                        .height(40.dp)
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
            Divider(
                thickness = 0.5.dp,
                color = Color.White
            )
        }
        // No trailing divider after the last column
        if (seqWaveListData().size - 1 != index) {
            // With three wrappers, indices 0 and 1 draw this separator and index 2 does not. An
            // empty list creates no columns, so this check never runs with a size of 0.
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
 * Shared row colours for the header column and the data columns; rows alternate between this
 * colour and titleTextBgColor2.
 */
val titleTextBgColor1 = Color(0xFF2D393E)
val titleTextBgColor2 = Color(0xFF1B2022)

/**
 * Builds 101 wrappers, since 0..100 is inclusive, each from SeqWaveParam(0, i).
 * LocalContext.current can only be read inside a composable, which is why the list is built here.
 */
@Preview(showBackground = true, heightDp = 205, widthDp = 700)
@Composable
fun RowMultilineListPreview() {
    val seqWaveParamWrapperList = ArrayList<SeqWaveParamWrapper>()
    for (i in 0..100) {
        val seqWaveParam = SeqWaveParam(0, i)
        seqWaveParamWrapperList.add(
            SeqWaveParamWrapper(
                LocalContext.current, seqWaveParam
            )
        )
    }
    // Preview callbacks do nothing, so taps have no effect here.
    RowMultilineList(
        item = 1,
        seqWave = seqWaveParamWrapperList,
        onWaveFormClick = {},
        onLoopClick = {},
        onLengthClick = {}
    )
}

/**
 * A standalone preview of a vertical LazyColumn showing the strings "0" to "100"; it does not use
 * RowMultilineList.
 */
@Preview(showBackground = true, heightDp = 200)
@Composable
fun ListPreview() {
    val list = ArrayList<String>()
    for (i in 0..100) {
        list += "$i"
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // No key is given, so items are keyed by position by default.
        itemsIndexed(list) { _, item ->
            Text(text = item)
        }
    }
}
