/*
 * Draws a table row's position number as white 16sp text, vertically centred in a 40dp-high cell,
 * for use as a composable row slot taking a RowScope.
 */
package com.galbero.fgen.dialog.waveform

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class MultipulseTableListIndexText(
    private val index: Int
) :
    @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // The index is zero-based, so index 0 shows as "1". Turning off font padding stops extra
        // space around the glyphs, so wrapContentHeight centres the text itself within the fixed
        // 40dp height.
        Text(
            text = "${index + 1}",
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
