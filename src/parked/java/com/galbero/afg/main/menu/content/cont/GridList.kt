/*
 * Draws a three-column table of harmonic parameters: a header row of text buttons labeled "#",
 * "AMP(%)" and "PHASE(°)" framed by white 1dp dividers, a lazily composed list of rows below it,
 * and an optional right-aligned hint. The same onClick callback goes to all three header buttons
 * and to gridListItem for every row. Each row is drawn by gridListItem, which gets the whole list,
 * its index and item, a shared Path and the triangle color.
 */
package com.galbero.afg.main.menu.content.cont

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.afg.R
import com.galbero.afg.data.cont.HarmParamWrapper

/**
 * A null list is treated as empty, so the header and hint still show with no rows. The header
 * buttons have no sorting or column-specific behavior and all fire the same caller-supplied
 * action.
 */
@Composable
fun GridList(
    modifier: Modifier = Modifier,
    list: List<HarmParamWrapper>?,
    isDisplayText: Boolean,
    triangleBg: Color,
    onClick: () -> Unit
) {
    // A new Path is built on every recomposition, and that one instance is handed to each row
    // composed in the same pass.
    val path = Path()
    // The scroll position is remembered across recompositions, so updating the list data does not
    // reset it.
    val state = rememberLazyListState()
    // Falls back to an empty list so that itemsIndexed and gridListItem never see null.
    val listData = list ?: listOf()
    Column(modifier = modifier) {
        Column() {
            Divider(thickness = 1.dp, color = Color.White)
            // IntrinsicSize.Min makes the row only as tall as its tallest child, the 25dp buttons.
            // This lets the fillMaxHeight vertical dividers match the buttons instead of
            // stretching to the available height.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
            ) {
                // Vertical dividers sit before, between and after the three cells, four in all,
                // each 1dp wide.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp), color = Color.White
                )
                // The weights 0.5, 1 and 1 split the width left after the dividers 1:2:2. For
                // example, 250dp gives 50dp to "#" and 100dp each to AMP and PHASE.
                Box(modifier = Modifier.weight(0.5f)) {
                    TextButton(
                        onClick = { onClick() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp),
                        shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "#")
                    }
                }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp), color = Color.White
                )
                Box(modifier = Modifier.weight(1f)) {
                    TextButton(
                        onClick = { onClick() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp),
                        shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "AMP(%)")
                    }
                }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp), color = Color.White
                )
                Box(modifier = Modifier.weight(1f)) {
                    TextButton(
                        onClick = { onClick() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp),
                        shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "PHASE(°)")
                    }
                }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp), color = Color.White
                )
            }
            Divider(thickness = 1.dp, color = Color.White)
        }
        LazyColumn(modifier = Modifier.fillMaxWidth(), state = state) {
            // Rows are keyed by position, so inserting or removing an item near the top gives
            // every later row a different item under the same key.
            itemsIndexed(
                listData,
                key = { index, _ -> index }
            ) { index, item ->
                gridListItem(listData, index, item, onClick, path, triangleBg)
            }
        }
        // The hint is a fixed 19dp tall, vertically centered in that space, aligned to the
        // column's end, and drawn in the triangle color at 10sp.
        if (isDisplayText){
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
