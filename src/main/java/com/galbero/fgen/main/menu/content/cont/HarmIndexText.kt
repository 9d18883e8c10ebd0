/*
 * Shows a row's position as white 14sp text, vertically centred in a cell of itemHeight, with the
 * same styling as the harmAmp and harmPhase texts.
 */
package com.galbero.fgen.main.menu.content.cont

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
import androidx.compose.ui.unit.sp

class HarmIndexText(
    private val index: Int,
    private val itemHeight: Dp
) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = (index + 2).toString(),
            modifier = Modifier
                .height(itemHeight)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 14.sp,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
    }
}
