/*
 * Draws a harmonic-parameter table: a fixed header with sequence-number, amplitude and phase
 * columns framed by 1dp white dividers, then a scrolling list whose rows are drawn by
 * HarmGridListItem, then an optional hint line. The header cells call the same onClick callback,
 * and that callback is also passed to every row. One Path and one list state are created here and
 * handed down or bound to the list, so all rows receive the same Path object. A null list draws
 * the header with no rows.
 */
package com.galbero.fgen.main.menu.content.cont

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.data.cont.HarmParamWrapper

/**
 * The list may be null and is then shown as empty. itemHeight sets the height of each header cell
 * and is passed to every row. triangleBg is passed to the rows and also colours the hint text.
 */
@Composable
fun HarmGridList(
    modifier: Modifier = Modifier,
    list: List<HarmParamWrapper>?,
    isDisplayText: Boolean,
    triangleBg: Color,
    onClick: ()->Unit,
    itemHeight:Dp = 25.dp
,) {
    // This Path is not wrapped in remember, so each recomposition of this function makes a new one
    // and passes it to every row built in that pass.
    val path = Path()
    // The list state is remembered, so the scroll position survives recomposition.
    val  state  =  rememberLazyListState()
    Column(
        modifier =  modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //table header
        Column(modifier = Modifier) {
            // Top border of the header.
            Divider(thickness = 1.dp,color = Color.White)
            // IntrinsicSize.Min gives the row a definite height equal to its tallest cell. This
            // lets the fillMaxHeight vertical dividers stretch exactly to the cell height instead
            // of having no bound.
            Row(modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // Left border of the first column.
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                    color = Color.White)
                // The weights 0.5, 1 and 1 split the width left after the dividers in the ratio
                // 0.5:1:1. Out of a total weight of 2.5, the sequence column gets 20% and
                // amplitude and phase get 40% each.
                Box(modifier = Modifier.weight(1f/2)) {
                    // Zero corner radius and zero top and bottom padding let the button fill its
                    // cell at exactly itemHeight. The Text sets its own white colour, so the black
                    // contentColor is not used for the label. Font padding is turned off so the
                    // 14sp label stays vertically centred in the 25dp default height.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(itemHeight),
                        onClick = {
                            onClick.invoke()
                        },
                        shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(
                            top = 0.dp,
                            bottom = 0.dp),
                        content = {
                            Text(
                                text = stringResource(id = R.string.api_fgen_source_sequence_no) ,
                                modifier = Modifier
                                    .height(itemHeight)
                                    .wrapContentHeight(
                                        Alignment.CenterVertically),
                                color = Color.White,
                                fontSize = 14.sp,
                                style = TextStyle(
                                    platformStyle = PlatformTextStyle(
                                        includeFontPadding = false
                                    )
                                )
                            )
                        })

                }

                // Divider between the sequence and amplitude columns.
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                    color = Color.White)
                // Amplitude column, built the same way as the first cell with a different label.
                Box(modifier = Modifier.weight(1f)) {
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(itemHeight),
                        onClick = {
                            onClick.invoke()
                        },
                        shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(
                            top = 0.dp,
                            bottom = 0.dp),
                        content = {
                            Text(
                                text = stringResource(id = R.string.api_fgen_source_amplitude) ,
                                modifier = Modifier
                                    .height(itemHeight)
                                    .wrapContentHeight(
                                        Alignment.CenterVertically),
                                color = Color.White,
                                fontSize = 14.sp,
                                style = TextStyle(
                                    platformStyle = PlatformTextStyle(
                                        includeFontPadding = false
                                    )
                                )
                            )
                        })

                }

                // Divider between the amplitude and phase columns.
                Divider(modifier =  Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                    color =Color.White)
                // Phase column, built the same way with a different label.
                Box(modifier = Modifier.weight(1f)) {
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(itemHeight),
                        onClick = {
                            onClick.invoke()
                        },
                        shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(
                            top = 0.dp,
                            bottom = 0.dp),
                        content = {
                            Text(
                                text = stringResource(id = R.string.api_fgen_source_phase_phase) ,
                                modifier = Modifier
                                    .height(itemHeight)
                                    .wrapContentHeight(
                                        Alignment.CenterVertically),
                                color = Color.White,
                                fontSize = 14.sp,
                                style = TextStyle(
                                    platformStyle = PlatformTextStyle(
                                        includeFontPadding = false
                                    )
                                )
                            )
                        })

                }

                // Right border that closes the header row.
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                    color = Color.White)
            }
            // Bottom border of the header, drawn under all three cells.
            Divider(thickness = 1.dp,color = Color.White)
        }
        // The list takes the full width. Its height is not bounded here, so the caller's modifier
        // decides how much room it gets above the hint.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            state = state
        ) {
            // A null list becomes an empty one, so no rows are emitted.
            val listData = list ?: listOf()
            // Each key is built by HarmIndexMapper from both the row's position and its item.
            // LazyColumn needs keys that are unique within the list. HarmGridListItem receives the
            // null-safe list and the original nullable list.
            itemsIndexed(listData,
                key = { index, item ->
                    HarmIndexMapper(index, item)
                }) { index, item ->
                HarmGridListItem(listData, itemHeight, onClick, list, path, triangleBg, index, item)
            }
        }

        // The hint is shown only when isDisplayText is true. It sits right-aligned at 19dp high
        // and uses triangleBg as its text colour.
        if (isDisplayText){
            Text(
                text = stringResource(id = R.string.msg_afg_wave_basic_param_click_table) ,
                modifier = Modifier
                    .height(19.dp)
                    .align(Alignment.End)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = triangleBg,
                fontSize = 10.sp,
            )
        }
    }
}
