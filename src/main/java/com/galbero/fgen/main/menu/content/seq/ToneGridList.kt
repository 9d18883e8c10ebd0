/*
 * Draws a tone-parameter table with a header row of four labelled cells, one row per list entry
 * and an optional hint line underneath. The header cells and rows get the same onClick callback,
 * so any tap goes to the single handler the caller passes in. Thin white dividers are laid between
 * and around the header cells. CustomBox gives each header cell a weighted width and hosts
 * CustomTextButton, which sizes the cell to itemHeight. Each row is built by toneGridListItem from
 * its index, the wrapped parameter, the shared Path and triangleBg.
 */
package com.galbero.fgen.main.menu.content.seq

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.fgen.R
import com.galbero.fgen.data.seq.ToneParam
import com.galbero.fgen.data.seq.ToneParamWrapper
import com.galbero.fgen.main.theme.channel1On

/**
 * A null list is treated as empty, so only the header is shown; triangleBg colours the hint text
 * and is also handed to every row.
 */
@Composable
fun ToneGridList(
    modifier: Modifier = Modifier,
    list: List<ToneParamWrapper>?,
    isDisplayText: Boolean,
    triangleBg: Color,
    onClick: () -> Unit,
    itemHeight: Dp = 40.dp,
    fontSize: TextUnit = 16.sp,
) {
    // A new Path is made on each recomposition, and this one instance is passed to every row
    // rather than one per row.
    val path = Path()


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Divider(thickness = 0.5.dp, color = Color.White)

            // IntrinsicSize.Min makes the row as tall as its tallest child, which is itemHeight
            // from the buttons. This lets the fillMaxHeight dividers stretch to the full cell
            // height instead of collapsing.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //按照宽度占比设置weight
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = Color.White
                )
                // The weights 0.5, 0.7, 1 and 1 add up to 3.2. The five 0.5dp dividers take 2.5dp
                // first, and the space left is split by weight: this column gets 0.5/3.2, about
                // 16%, and each of the last two gets about 31%.
                CustomBox(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.api_fgen_source_sn),
                    onClick = onClick,
                    itemHeight = itemHeight,
                    fontSize = fontSize
                )
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = Color.White
                )

                CustomBox(
                    modifier = Modifier.weight(0.7f),
                    text = stringResource(R.string.api_fgen_source_advance_mtone_state),
                    onClick = onClick,
                    itemHeight = itemHeight,
                    fontSize = fontSize
                )
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = Color.White
                )

                CustomBox(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.api_fgen_source_advance_mtone_power),
                    onClick = onClick,
                    itemHeight = itemHeight,
                    fontSize = fontSize
                )
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = Color.White
                )
                CustomBox(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.api_fgen_source_advance_mtone_phase),
                    onClick = onClick,
                    itemHeight = itemHeight,
                    fontSize = fontSize
                )
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = Color.White
                )
            }

            // Closes the header with a bottom rule matching the top one, so the header is boxed on
            // all four sides.
            Divider(thickness = 0.5.dp, color = Color.White)


            //子项
            LazyColumn(modifier = Modifier.fillMaxWidth())
            {
                // Items are keyed by position. After an insert or removal, rows keep their index
                // key rather than following their data.
                itemsIndexed(list ?: emptyList(), key = { index, _ -> index }) { index, item ->
                    toneGridListItem(index, item, itemHeight, onClick, fontSize, path, triangleBg)
                }
            }

        }



        // The hint sits in a fixed 19dp strip aligned to the right edge, with its text centred
        // vertically in that strip.
        if (isDisplayText) {
            Text(
                text = stringResource(R.string.msg_afg_wave_basic_param_click_table),
                modifier = Modifier
                    .height(19.dp)
                    .align(Alignment.End)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = triangleBg,
                fontSize = 10.sp
            )
        }
    }
}

/**
 * Wraps a button in a Box so a caller's weight modifier can be applied to the cell while the
 * button fills the width it gets.
 */
@Composable
private fun CustomBox(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    itemHeight: Dp = 40.dp,
    fontSize: TextUnit = 16.sp
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        CustomTextButton(text = text, onClick = onClick, itemHeight = itemHeight, fontSize = fontSize)
    }
}


@Composable
private fun CustomTextButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    itemHeight: Dp = 40.dp,
    fontSize: TextUnit = 16.sp,
) {
    // A corner radius of 0 percent gives square cells that tile against the dividers. Top and
    // bottom padding are removed so the label fits exactly within itemHeight.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(itemHeight),
        shape = RoundedCornerShape(0),
        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
    ) {
        // One line with an ellipsis keeps long labels inside a narrow weighted cell. Turning off
        // font padding lets the vertical centring follow the glyphs, not extra platform spacing.
        Text(
            text = text,
            modifier = modifier
                .height(itemHeight)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = fontSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
    }
}

@Preview()
@Composable
fun ToneGridListPreview() {
    // Previews two rows with the hint shown and the channel1On colour as the accent.
    ToneGridList(
        list = listOf(ToneParamWrapper(ToneParam(1, 1)), ToneParamWrapper(ToneParam(1, 2))),
        isDisplayText = true,
        triangleBg = channel1On,
        onClick = {},
    )
}
