/*
 * Lays out one tone table row through two private helpers. ToneGridLine draws a full-height 0.5 dp
 * white separator. ToneGridCell wraps a square TextButton of itemHeight in a weighted Box and then
 * draws an optional marker over it. Each label is an object built from index or item, itemHeight
 * and fontSize, invoked with the button's RowScope.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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

import com.galbero.fgen.data.seq.ToneParamWrapper

/**
 * One row of ToneGridList: tone number, state, power and phase in the header's 0.5:0.7:1:1
 * columns, framed by its 0.5 dp white lines. Every cell calls the table's onClick; the phase cell
 * carries the triangleBg corner marker.
 */
@Composable
fun toneGridListItem(
    index: Int,
    item: ToneParamWrapper,
    itemHeight: Dp,
    onClick: () -> Unit,
    fontSize: TextUnit,
    path: Path,
    triangleBg: Color
) {
    // Intrinsic minimum height gives the fillMaxHeight separators a definite height, that of the
    // tallest cell.
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        ToneGridLine()
        // The weights total 3.2 and share what the five 0.5 dp lines leave: a 322.5 dp row leaves
        // 320 dp, split into 50, 70, 100 and 100 dp.
        ToneGridCell(0.5f, ToneGridIndexClick(onClick), itemHeight) { ToneGridIndexLabel(index, itemHeight, fontSize)(this) }
        ToneGridLine()
        ToneGridCell(0.7f, ToneGridStateClick(onClick), itemHeight) { ToneGridStateLabel(item, itemHeight, fontSize)(this) }
        ToneGridLine()
        ToneGridCell(1f, ToneGridPowerClick(onClick), itemHeight) { ToneGridPowerLabel(item, itemHeight, fontSize)(this) }
        ToneGridLine()
        // Only this cell passes a marker; its BoxScope receiver is what makes align(BottomEnd)
        // available to the canvas.
        ToneGridCell(1f, ToneGridPhaseClick(onClick), itemHeight, {
            Canvas(modifier = Modifier.align(Alignment.BottomEnd).size(10.dp, 10.dp), onDraw = ToneGridTriangleDraw(path, triangleBg))
        }) { ToneGridPhaseLabel(item, itemHeight, fontSize)(this) }
        ToneGridLine()
    }
    Divider(thickness = 0.5.dp, color = Color.White)
}

@Composable
private fun ToneGridLine() {
    Divider(modifier = Modifier.fillMaxHeight().width(0.5.dp), color = Color.White)
}

/**
 * The RowScope receiver is needed for Modifier.weight. marker defaults to drawing nothing, and
 * label becomes the button's content unchanged.
 */
@Composable
private fun RowScope.ToneGridCell(
    weight: Float,
    onClick: () -> Unit,
    itemHeight: Dp,
    marker: @Composable BoxScope.() -> Unit = {},
    label: @Composable RowScope.() -> Unit
) {
    Box(modifier = Modifier.weight(weight)) {
        // The zero corner radius and zero content padding, on all sides since unset PaddingValues
        // sides are 0 dp, let cells meet edge to edge at itemHeight.
        TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth().height(itemHeight),
            shape = RoundedCornerShape(0),
            colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
            contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
            content = label)
        // Called after the TextButton, so the marker draws on top of it.
        marker()
    }
}
