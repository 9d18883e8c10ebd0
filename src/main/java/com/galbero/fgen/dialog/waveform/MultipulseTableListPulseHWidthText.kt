/*
 * Shows a pulse's high width as white 16sp text in a 40dp-high cell. It subscribes to the LiveData
 * in data.pulseHWidth, so the text recomposes whenever that LiveData emits a new value.
 */
package com.galbero.fgen.dialog.waveform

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

import com.galbero.fgen.data.seq.PulseParamWrapper
import com.galbero.fgen.util.pairToString

class MultipulseTableListPulseHWidthText(
    private val data: PulseParamWrapper
) :
    @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // observeAsState without an initial value yields null until the LiveData has a value, so
        // pairToString is called on a nullable receiver and must produce the text for that case
        // too.
        Text(
            text = data.pulseHWidth.value.observeAsState().value.pairToString(),
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
