/*
 * Draws the row number of a tone grid entry as white text, counted from one, in a cell of fixed
 * height with the text centred vertically.
 */
package com.galbero.fgen.main.menu.content.seq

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

class ToneGridIndexLabel(
    private val index: Int,
    private val itemHeight: Dp,
    private val fontSize: TextUnit
) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        // Index 0 shows as "1". The fixed height keeps cells aligned across rows,
        // wrapContentHeight centres the text inside that height, and turning off font padding
        // makes the centring follow the glyphs.
        Text(
            text = "${index + 1}",
            modifier = Modifier
                .height(itemHeight)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = fontSize,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
