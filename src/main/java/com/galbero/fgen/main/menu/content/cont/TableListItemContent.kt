/*
 * Builds the item key and the row content for a lazy harmonic table. Their shapes, (index, item)
 * -> Any and a LazyItemScope lambda of (index, item), match the key and itemContent parameters of
 * itemsIndexed. Each call of the returned lambda lays out one Row of square cells at a fixed 40 dp
 * height with 1 dp white dividers, then a 1 dp white rule under it. The amplitude and phase click
 * objects are created with the row's index, so each row's handlers carry that row's position.
 */
package com.galbero.fgen.main.menu.content.cont

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galbero.fgen.data.cont.HarmParamWrapper

/**
 * Key of the harmonic table rows: the row position.
 */
internal val tableListItemKey: (Int, HarmParamWrapper) -> Any = TableListIndexKey()

/**
 * One harmonic table row under the TableList header: harmonic number, amplitude and phase in the
 * header's 0.5:1:1 columns. The number cell does nothing on tap; amplitude and phase report the
 * row position. list holds the rows of the table.
 */
internal fun tableListItemContent(
    list: List<HarmParamWrapper>,
    onAmpClick: (position: Int) -> Unit,
    onPhaseClick: (position: Int) -> Unit,
): @Composable LazyItemScope.(index: Int, item: HarmParamWrapper) -> Unit = { index, item ->
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        // The Row uses intrinsic minimum height, so these fillMaxHeight dividers match the 40 dp
        // cells.
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp), color = Color.White)
        // With four 1 dp dividers, a 254 dp row leaves 250 dp, which the 0.5:1:1 weights split
        // into 50, 100 and 100 dp.
        Box(Modifier.weight(0.5f)) {
            TextButton(
                onClick = TableListNoOpClick1(), modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp), shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
            ) {
                // The label object is built from the index alone and drawn by calling invoke on it
                // as the receiver.
                with(TableListIndexLabel(index)) { invoke() }
            }
        }
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp), color = Color.White)
        Box(Modifier.weight(1f)) {
            TextButton(
                onClick = TableListAmpClick(onAmpClick, index), modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp), shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
            ) {
                // The amplitude and phase labels take only the item, not its position.
                with(TableListAmpLabel(item)) { invoke() }
            }
        }
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp), color = Color.White)
        Box(Modifier.weight(1f)) {
            TextButton(
                onClick = TableListPhaseClick(onPhaseClick, index), modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp), shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
            ) {
                with(TableListPhaseLabel(item)) { invoke() }
            }
        }
        // Closing divider on the right edge; the horizontal rule after the Row completes the row's
        // bottom border.
        Divider(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp), color = Color.White)
    }
    Divider(thickness = 1.dp, color = Color.White)
}
