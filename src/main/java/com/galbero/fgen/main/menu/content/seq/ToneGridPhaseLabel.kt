/*
 * Shows a tone entry's phase as white text in a cell of fixed height, centred vertically. The text
 * recomposes whenever the observed LiveData emits a new value.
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
import com.galbero.fgen.data.seq.ToneParamWrapper
import com.galbero.fgen.util.pairToStringThree

class ToneGridPhaseLabel(
    private val data: ToneParamWrapper,
    private val itemHeight: Dp,
    private val fontSize: TextUnit
) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        // observeAsState subscribes only while this label is composed. The state holds null until
        // the LiveData has a value, so pairToStringThree is called on a nullable receiver.
        val value = data.tonePhase.value.observeAsState()
        // The fixed height keeps cells aligned across rows, and wrapContentHeight centres the text
        // inside it. Turning off font padding makes the centring follow the glyphs.
        Text(
            text = value.value.pairToStringThree(),
            modifier = Modifier
                .height(itemHeight)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = fontSize,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
