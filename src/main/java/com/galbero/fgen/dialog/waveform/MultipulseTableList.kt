/*
 * Draws a table of pulses as a header row of three labelled cells (No., H.Width, L.Width), then a
 * scrolling list with one row per pulse, then a closing line. Header and rows are built from the
 * same cells: 40dp-tall flat text buttons separated by 1dp white dividers. Because both use the
 * same column weights, the columns line up. The list is cut to the pulse count observed from the
 * sequence parameters, so it recomposes whenever that count changes. Clicks on a row's width cells
 * go to the caller's callbacks with the row's index.
 */
package com.galbero.fgen.dialog.waveform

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galbero.fgen.data.seq.SequenceParamWrapper

/**
 * The caller owns listState, so it can read or restore the scroll position. The caller also
 * decides what happens on a width click, because only the row index comes back.
 */
@Composable
fun MultipulseTableList(
    sequenceParamWrapper: SequenceParamWrapper,
    listState: LazyListState,
    onHWidthClick: (Int) -> Unit,
    onLWidthClick: (Int) -> Unit
) {
    // Stacks the header, the lazy list and the bottom line vertically, so the header stays fixed
    // while the rows scroll beneath it.
    Column {
        Column {
            // Top border of the table, spanning the header's full width.
            Divider(thickness = 1.dp, color = Color.White)
            // IntrinsicSize.Min makes the row as tall as its tallest cell, the 40dp buttons. The
            // vertical dividers fill that height. Without it, fillMaxHeight on the dividers would
            // stretch them to all the height offered.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Left border; each row starts and ends with a divider, so four dividers bound
                // three cells.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = Color.White
                )
                // The weights are 0.8, 2 and 2, which total 4.8. The number column gets 0.8/4.8, a
                // sixth of the width, and each width column gets 2/4.8, about 42%. The list rows
                // must keep the same weights or the columns drift apart.
                Box(
                    modifier = Modifier.weight(1f * 0.8f)
                ) {
                    // Header cells are buttons with no click action, so they get the same size,
                    // shape and text layout as the row cells beneath them.
                    TextButton(
                        onClick = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                        shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                    ) {
                        Text(text = "No.")
                    }
                }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = Color.White
                )
                Box(
                    modifier = Modifier.weight(2f)
                ) {
                    TextButton(
                        onClick = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                        shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                    ) {
                        Text(text = "H.Width")
                    }
                }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = Color.White
                )
                Box(
                    modifier = Modifier.weight(2f)
                ) {
                    TextButton(
                        onClick = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                        shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                    ) {
                        Text(text = "L.Width")
                    }
                }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = Color.White
                )
            }

            // Line separating the header from the scrolling rows.
            Divider(thickness = 1.dp, color = Color.White)
        }

        // observeAsState yields null until the LiveData has a value. It subscribes while this
        // composable is shown, and each new value triggers recomposition and recalculates the
        // visible row count.
        val pulseCount by sequenceParamWrapper.pulseCount.value.observeAsState()
        // Show only as many pulses as the current pulse count, two if it can't be parsed
        val count = pulseCount?.first?.replace(" ", "")?.toIntOrNull() ?: 2
        // Spaces are removed before parsing, so a count of "1 2" reads as 12 and the first 12
        // entries are shown. If the count is larger than the list, take returns the whole list.
        val pulseList = sequenceParamWrapper.mPulseListData.take(count)
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
        ) {
            // Rows are keyed by their position. Row 3 keeps key 3 even if its pulse values change,
            // and shrinking the count only removes keys from the end.
            itemsIndexed(
                items = pulseList,
                key = { index, _ -> index },
            ) { index, item ->
                // Rows use the header's cells: the number, then the high and low widths, whose
                // clicks report the row index.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = Color.White
                    )
                    // Same 0.8 weight as the header's number cell, so this column stays aligned
                    // with it.
                    Box(
                        modifier = Modifier.weight(1f * 0.8f)
                    ) {
                        TextButton(
                            onClick = MultipulseTableListEmptyAction1,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                            shape = RoundedCornerShape(0),
                            colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                        ) {
                            MultipulseTableListIndexText(index)(this)
                        }
                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = Color.White
                    )
                    // Weight 2 matches the header's H.Width cell.
                    Box(
                        modifier = Modifier.weight(2f)
                    ) {
                        TextButton(
                            onClick = MultipulseTableListHWidthClick(onHWidthClick, index),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                            shape = RoundedCornerShape(0),
                            colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                        ) {
                            MultipulseTableListPulseHWidthText(item)(this)
                        }
                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = Color.White
                    )
                    // Weight 2 matches the header's L.Width cell.
                    Box(
                        modifier = Modifier.weight(2f)
                    ) {
                        TextButton(
                            onClick = MultipulseTableListLWidthClick(onLWidthClick, index),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                            shape = RoundedCornerShape(0),
                            colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                        ) {
                            MultipulseTableListPulseLWidthText(item)(this)
                        }
                    }
                    // Right border that closes the row. It pairs with the left divider so every
                    // row is boxed on both sides.
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = Color.White
                    )
                }
            }
        }

        // Bottom border, drawn after the list so it sits below the last visible row.
        Divider(thickness = 1.dp, color = Color.White)
    }
}
