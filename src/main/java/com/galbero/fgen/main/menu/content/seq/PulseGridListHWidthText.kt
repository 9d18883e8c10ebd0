/*
 * Compose row cell that shows one entry's pulse H width as white text, centered vertically within
 * a fixed item height. It subscribes to the width's LiveData, so the cell redraws whenever that
 * value changes.
 */
package com.galbero.fgen.main.menu.content.seq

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.galbero.fgen.data.seq.PulseParamWrapper
import com.galbero.fgen.util.pairToString

internal class PulseGridListHWidthText(
    private val data: PulseParamWrapper,
    private val itemHeight: Dp,
    private val fontSize: TextUnit
) : @Composable ((RowScope) -> Unit) {
    @Composable
    override fun invoke(scope: RowScope) {
        // observeAsState yields null until the LiveData holds a value, and the safe call carries
        // that null through, so no text is drawn until then.
        val width = data.pulseHWidth.value.observeAsState().value?.pairToString()
        if (width != null) {
            // height pins the cell to itemHeight and wrapContentHeight centers the text inside it;
            // turning off font padding keeps that centering on the glyphs themselves.
            Text(
                text = width,
                modifier = Modifier.height(itemHeight).wrapContentHeight(align = Alignment.CenterVertically),
                color = Color.White,
                fontSize = fontSize,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}
