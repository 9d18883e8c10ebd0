/*
 * Shows a harmonic row's phase as white 16sp text, centred vertically in a 40dp-high cell to match
 * the amplitude cell. The phase LiveData is observed during composition, so the text updates when
 * the phase changes.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.fgen.data.cont.HarmParamWrapper
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.util.pairToString

/**
 * 谐波列表相位
 */
internal class TableListPhaseLabel(
    private val data: HarmParamWrapper
) {

    /**
     * 创建相位
     */
    @Composable
    operator fun RowScope.invoke() {
        // The initial state comes from the LiveData's current value, and !! fails composition with
        // a NullPointerException if no phase has been set yet.
        val value = data.harmPhase.value.observeAsState().value!!
        // The observed value is formatted by pairToString before display.
        val string = value.pairToString()
        Text(
            text = string,
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = normalTitleTextStyle,
        )
    }
}
