/*
 * Lays out one harmonic table row as a Compose Row of three weighted, square TextButton cells
 * between fixed 1 dp white dividers, followed by a 1 dp white rule. Each cell's click handler and
 * label are objects built from the function's arguments. The label objects get index or item plus
 * itemHeight, and their Content is drawn inside the button. Only the phase cell decides per row
 * whether to add the corner marker, by comparing index with listData.
 */
package com.galbero.fgen.main.menu.content.cont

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
import androidx.compose.ui.unit.dp

import com.galbero.fgen.data.cont.HarmParamWrapper

/**
 * One row of HarmGridList: harmonic number, amplitude and phase in the header's 0.5:1:1 columns.
 * Every cell calls the table's onClick. listData is the shown rows (list with null as empty): the
 * last row carries the triangleBg corner marker in its phase cell, at the table's bottom-right.
 */
@Composable
fun HarmGridListItem(
    listData: List<HarmParamWrapper>,
    itemHeight: Dp,
    onClick: () -> Unit,
    list: List<HarmParamWrapper>?,
    path: Path,
    triangleBg: Color,
    index: Int,
    item: HarmParamWrapper
) {
    // IntrinsicSize.Min makes the row as tall as its tallest cell, so the fillMaxHeight dividers
    // span the full row height instead of collapsing.
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp),
            color = Color.White)
        // The dividers have fixed widths, so the weights split only what is left: in a 404 dp row,
        // 4 dp goes to dividers and the other 400 dp is split 0.5:1:1 into 80, 160 and 160 dp.
        Box(modifier = Modifier.weight(1f / 2)) {
            // The 0 percent corner shape keeps the cell square. All content padding is zero,
            // because PaddingValues' unset sides default to 0 dp, so the label can use the full
            // cell width and itemHeight.
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight),
                onClick = HarmIndexButtonClick(onClick),
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp)
            ) {
                with(HarmIndexText(index, itemHeight)) { Content() }
            }
        }
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp),
            color = Color.White)
        Box(modifier = Modifier.weight(1f)) {
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight),
                onClick = HarmAmpButtonClick(onClick),
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp)
            ) {
                with(HarmAmpText(item, itemHeight)) { Content() }
            }
        }
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp),
            color = Color.White)
        Box(modifier = Modifier.weight(1f)) {
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight),
                onClick = HarmPhaseButtonClick(onClick),
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp)
            ) {
                with(HarmPhaseText(item, itemHeight)) { Content() }
            }
            // index must be the row's position in listData for the marker to land on the last row;
            // for an empty listData, lastIndex is -1 and no index matches.
            if (index == listData.lastIndex) {
                // Drawn after the TextButton in the same Box, so the 10 dp marker paints on top of
                // the button's bottom-right corner.
                Canvas(modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(10.dp, 10.dp),
                    onDraw = HarmTriangleDraw(path, triangleBg))
            }
        }
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp),
            color = Color.White)
    }
    // Emitted after the Row rather than inside it, so in the caller's vertical layout it sits
    // under the row as its bottom rule.
    Divider(thickness = 1.dp, color = Color.White)
}
