/*
 * Renders RS232 data as two lazy grids side by side in a bordered row: a one-column grid of range
 * labels and an eight-column grid of byte cells. Both grids walk the same wrapper.rs232DataList,
 * and each item's param.dataItem.extra is used as its position. The observed data length decides
 * which cells are shown at full opacity and can be clicked. A click passes that cell's position
 * back through onDataItemClick.
 */
package com.galbero.afg.dialog.waveform

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.util.noRippleClickable
import com.galbero.afg.view.titleTextBgColor1
import java.util.Locale

@Composable
private fun DataGridList(wrapper: SequenceParamWrapper, onDataItemClick: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .border(1.dp, Color.White, RoundedCornerShape(0.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 获取当前值的数据
        val values by wrapper.rs232DataLength.value.observeAsState()
        // Spaces are removed before parsing, so "1 6" gives 16. A null or non-numeric first value
        // falls back to 8.
        val dataLength: Int = values?.first?.replace(" ", "")?.toIntOrNull() ?: 8// 根据实际数据长度调整
        val list = wrapper.rs232DataList
        LazyVerticalGrid(
            columns = GridCells.Fixed(1),
            modifier = Modifier
                .width(80.dp)
                .wrapContentHeight(),
            content = {
                itemsIndexed(list) { index, item ->
                    val value = item.param.dataItem.extra
                    // Integer division rounds the position down to a multiple of 8. For example,
                    // extra 13 gives 8, so the label would read "8 ~ 15".
                    val remainder = value / 8 * 8
                    val begin = remainder
                    val end = remainder + 7
                    // Only items whose position is a multiple of 8 draw a label. Other items emit
                    // nothing, so this column gets one 40dp label for every eight items.
                    if ((value % 8) == 0) {
                        Text(
                            text = "$begin ~ $end",
                            modifier = Modifier
                                .width(80.dp)
                                .height(40.dp)
                                .background(titleTextBgColor1)
                                .border(0.5f.dp, Color.White, RoundedCornerShape(0.dp))
                                .wrapContentHeight(Alignment.CenterVertically),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = normalTitleTextStyle.copy(fontSize = 16.sp)
                        )
                    }
                }
            }
        )

        // 使用LazyVerticalGrid实现8列网格
        LazyVerticalGrid(
            columns = GridCells.Fixed(8),
            content = {
                itemsIndexed(list) { index, item ->
                    val currentValue by item.dataItem.value.observeAsState()
                    // Positions at or beyond the data length are dimmed to half opacity and cannot
                    // be clicked. With the default length 8, positions 0 to 7 are active and 8
                    // onward are not.
                    val enable: Boolean = item.param.dataItem.extra < dataLength
                    // Shows the observed value in upper case using Locale.ROOT, so the result does
                    // not depend on the device language. It shows "00" while the value is null.
                    Text(
                        // 转换为大写十六进制
                        text = currentValue?.uppercase(Locale.ROOT) ?: "00",
                        modifier = Modifier
                            .width(60.dp)
                            .height(40.dp)
                            .background(Color.Black)
                            .alpha(if (enable) 1f else 0.5f)
                            .border(0.5f.dp, Color.White, RoundedCornerShape(0.dp))
                            .wrapContentHeight(Alignment.CenterVertically)
                            .noRippleClickable(enable) {
                                // Reports the item's extra rather than the grid index, so the
                                // caller gets the same number used in the enable check.
                                onDataItemClick(item.param.dataItem.extra)
                            },
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = normalTitleTextStyle.copy(fontSize = 24.sp),
                        letterSpacing = 3.sp
                    )
                }
            }
        )
    }
}
