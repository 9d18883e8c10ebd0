/*
 * Lays out one pulse table row: a Row of three weighted, square TextButton cells between 1 dp
 * white dividers, then a 1 dp white rule. Each cell's click handler is an object built from the
 * shared onClick. Each label is an object built from index or item, itemHeight and fontSize,
 * invoked with the button's RowScope as its argument. Unlike HarmGridListItem, this row draws the
 * marker on every row, not only the last.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.galbero.fgen.data.seq.PulseParamWrapper

/**
 * One row of PulseGridList: pulse number, high width and low width in the header's 0.5:1:1
 * columns. Every cell calls the table's onClick; the low-width cell carries the triangleBg corner
 * marker.
 */
@Composable
fun pulseGridListItem(
    index: Int,
    item: PulseParamWrapper,
    itemHeight: Dp,
    onClick: () -> Unit,
    fontSize: TextUnit,
    path: Path,
    triangleBg: Color
) {
    // IntrinsicSize.Min gives the fillMaxHeight dividers a definite height, that of the tallest
    // cell.
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp), color = Color.White)
        // Weights apply after the fixed dividers: a 404 dp row leaves 400 dp, giving 80, 160 and
        // 160 dp.
        Box(modifier = Modifier.weight(0.5f)) {
            // All content padding is zero, because PaddingValues' unset sides default to 0 dp, so
            // the label can use the full cell width and itemHeight.
            TextButton(onClick = PulseGridListClickAction1(onClick), modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight), shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black
                ),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                content = { PulseGridListIndexText(index, itemHeight, fontSize)(this) })
        }
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp), color = Color.White)
        Box(modifier = Modifier.weight(1f)) {
            TextButton(onClick = PulseGridListClickAction2(onClick), modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight), shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black
                ),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                content = { PulseGridListHWidthText(item, itemHeight, fontSize)(this) })
        }
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp), color = Color.White)
        Box(modifier = Modifier.weight(1f)) {
            TextButton(onClick = PulseGridListClickAction3(onClick), modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight), shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black
                ),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                content = { PulseGridListLWidthText(item, itemHeight, fontSize)(this) })
            // Placed after the button in the same Box, so it is drawn over the button's
            // bottom-right corner as a 10 dp square.
            Canvas(modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(10.dp, 10.dp),
                onDraw = PulseGridListTriangle(path, triangleBg))
        }
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp), color = Color.White)
    }
    // Emitted outside the Row, so the caller's layout places it under the row as its bottom
    // border.
    Divider(thickness = 1.dp, color = Color.White)
}
