/*
 * Builds a row-scoped composable that observes the phase value held by a HarmParamWrapper and
 * shows it, converted with pairToString, as one line of white text that recomposes whenever the
 * observed value changes.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.afg.data.cont.HarmParamWrapper
import com.galbero.afg.util.pairToString

/**
 * Returns a lambda instead of drawing directly, so the caller can place it inside any Row. While
 * the observed value is null, the lambda emits nothing.
 */
internal fun GridListPhaseText(
    data: HarmParamWrapper
): @Composable RowScope.() -> Unit = {
    data.harmPhase.value.observeAsState().value?.pairToString()?.let {
        // The fixed 25 dp height, vertical centering and disabled font padding match the index and
        // amplitude cells, so all three line up.
        Text(
            text = it,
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
}
