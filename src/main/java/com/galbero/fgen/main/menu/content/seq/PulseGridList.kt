/*
 * Draws a table of pulse parameters as a bordered header row over a scrolling list of rows, with
 * an optional hint line below. The header has three labelled cells, sequence number, H-Width and
 * L-Width, each wrapped in a button that calls the same onClick, so a tap on any header cell
 * triggers one shared action. The rows come from the given list and are drawn by
 * pulseGridListItem, which receives the row index, the item, the row height, the font size, the
 * click callback, one Path and the triangleBg colour.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.fgen.R
import com.galbero.fgen.data.seq.PulseParamWrapper

@Composable
fun PulseGridList(
    modifier:Modifier=Modifier,
    list:List<PulseParamWrapper>?,
    isDisplayText:Boolean,
    triangleBg: Color,
    onClick: () -> Unit,
    itemHeight:Dp=40.dp,
    fontSize: TextUnit =16.sp
){
    // A plain local rather than a remembered value, so a new Path is built on each recomposition,
    // and that one instance is handed to every row item in the list.
    val path = Path()
    // Remembered state keeps the list's scroll position across recompositions of this table.
    val state = rememberLazyListState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(){
            Divider(thickness = 1.dp, color = Color.White)
            // Intrinsic minimum height lets the fillMaxHeight dividers stretch only as tall as the
            // header cells instead of to the full height allowed by the parent.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                // Weights 0.5, 1 and 1 split the row's free width in the ratio 1:2:2, so this cell
                // gets a fifth of it. In a 250dp row, the four 1dp dividers leave 246dp, which
                // splits into 49.2dp, 98.4dp and 98.4dp.
                Box(modifier = Modifier.weight(0.5f)){
                    // A zero-radius shape and zero top and bottom padding keep the button's box
                    // exactly itemHeight tall with square corners, so it fits flush between the
                    // dividers.
                    TextButton(onClick = { onClick() }, modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight), shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp)
                    ) {
                        // With font padding turned off and wrapContentHeight centring inside a box
                        // of itemHeight, the label sits in the vertical middle of the cell at any
                        // fontSize.
                        Text(text= stringResource(R.string.api_fgen_source_sequence_no) , modifier = Modifier
                            .height(itemHeight)
                            .wrapContentHeight(Alignment.CenterVertically), color = Color.White, fontSize = fontSize,
                            style = TextStyle(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding =
                                    false
                                )
                            )
                        )
                    }
                }
                // Each vertical divider between cells is 1dp wide and, through the Row's intrinsic
                // height, as tall as the cells beside it.
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                Box(modifier = Modifier.weight(1f)){
                    TextButton(onClick = { onClick() }, modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight), shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp)) {
                        Text(text="H-Width" , modifier = Modifier
                            .height(itemHeight)
                            .wrapContentHeight(Alignment.CenterVertically), color = Color.White, fontSize = fontSize, style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
                    }
                }
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)

                Box(modifier = Modifier.weight(1f)){
                    TextButton(onClick = { onClick() }, modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight), shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp)) {
                        Text(text="L-Width" , modifier = Modifier
                            .height(itemHeight)
                            .wrapContentHeight(Alignment.CenterVertically), color = Color.White, fontSize = fontSize, style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
                    }
                }
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
            }
            // This bottom rule, together with the top rule above the Row, closes the header box
            // before the list begins.
            Divider(thickness = 1.dp, color = Color.White)
        }
        // The list fills the width, so its rows span the same width as the header above them.
        LazyColumn(modifier = Modifier.fillMaxWidth(), state = state) {
            // A null list renders as an empty body with no rows. Each row's key is the string form
            // of its item's hashCode, so a row's identity follows the item's hash rather than its
            // position in the list.
            itemsIndexed(list ?: emptyList(), key = { _, item -> "${item.hashCode()}" } ) { index, item ->
                pulseGridListItem(index, item, itemHeight, onClick, fontSize, path, triangleBg)
            }
        }
        // The hint appears only when isDisplayText is true. It is right-aligned, 19dp tall, drawn
        // at 10sp and coloured with triangleBg, the same colour passed to every row.
        if( isDisplayText ) {
            Text(
                text = stringResource(R.string.msg_afg_wave_basic_param_click_table),
                modifier = Modifier
                    .height(19.dp)
                    .align(Alignment.End)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = triangleBg,
                fontSize = 10.sp
            )
        }
    }

}
