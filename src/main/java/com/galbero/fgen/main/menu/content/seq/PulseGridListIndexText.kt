/*
 * Compose row cell that shows a list position as white text, centered vertically in the same fixed
 * item height as the width cells.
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

internal class PulseGridListIndexText(
    private val index: Int,
    private val itemHeight: Dp,
    private val fontSize: TextUnit
) : @Composable ((RowScope) -> Unit) {
    @Composable
    override fun invoke(scope: RowScope) {
        // The index is zero-based, so it is shown plus one: index 0 reads "1" and index 4 reads
        // "5".
        Text(
            text = "${index + 1}",
            modifier = Modifier.height(itemHeight).wrapContentHeight(align = Alignment.CenterVertically),
            color = Color.White,
            fontSize = fontSize,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
