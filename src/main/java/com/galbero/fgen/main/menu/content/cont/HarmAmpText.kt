/*
 * Shows the harmAmp value of one HarmParamWrapper as white 14sp text in a row cell of fixed
 * height, and recomposes whenever the observed LiveData changes.
 */
package com.galbero.fgen.main.menu.content.cont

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
import androidx.compose.ui.unit.sp
import com.galbero.fgen.data.cont.HarmParamWrapper
import com.galbero.fgen.util.pairToString

class HarmAmpText(
    private val data: HarmParamWrapper,
    private val itemHeight: Dp
) {
    @Composable
    fun RowScope.Content() {
        // The LiveData is observed as Compose state; while it holds null, or pairToString yields
        // null, apply is skipped and no Text is emitted, so the cell stays empty.
        data.harmAmp.value.observeAsState().value?.pairToString()?.apply {

            // The height is fixed to itemHeight with the text centred vertically, and font padding
            // is off so the glyphs sit centred without extra top and bottom space.
            Text(
                text = this,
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
}
