/*
 * Builds a row-scoped composable that shows a row number as white 14 sp text, styled the same as
 * the amplitude and phase cells.
 */
package com.galbero.afg.main.menu.content.cont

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
 * The displayed number is the index plus two, so index 0 shows 2 and index 5 shows 7. The fixed 25
 * dp height keeps every row level.
 */
internal fun GridListIndexText(
    index: Int
): @Composable RowScope.() -> Unit = {
    Text(
        text = "${index + 2}",
        modifier = Modifier
            .height(25.dp)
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
