/*
 * Draws the harmonic number for a row as white 16sp text, centred in a 40dp-high cell. Font
 * padding is turned off so the text centres on its glyphs, not on the extra padding space.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 谐波数的标题
 */
internal class TableListIndexLabel(
    private val index: Int
) {

    /**
     * 给出谐波数字
     */
    @Composable
    operator fun RowScope.invoke() {
        // The label is offset by two, so index 0 shows 2 and index 3 shows 5. Changing the offset
        // renumbers every row.
        Text(
            text = (index + 2).toString(),
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
