/*
 * Draws the IQ sequence settings as a three-row grid bordered by 1dp white dividers, where each
 * row holds a label cell of weight 0.6 followed by three cells of weight 1. Each value cell
 * subscribes to a LiveData reached through SequenceParamWrapper using observeAsState, so the grid
 * recomposes when that setting changes. All cells receive the same onClick, so a tap anywhere in
 * the grid triggers one action. CustomBox wraps CustomTextButton to give each cell its weight, and
 * isDisplayText chooses between an edit icon in the last cell and a hint line under the grid.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiIQFilterTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.main.theme.channel1On
import com.galbero.fgen.util.fakeSequenceParamWrapper
import com.galbero.fgen.util.pairToStringOne

/**
 * 序列 IQ调制情况下  各参数的显示
 */
@Composable
fun IqGridList(
    modifier: Modifier = Modifier,
    sequenceParamWrapper: SequenceParamWrapper,
    isDisplayText: Boolean,
    triangleBg: Color,
    onClick: () -> Unit,
    itemHeight: Dp = 40.dp,
    fontSize: TextUnit = 16.sp
) {
    // One Path is created per composition and cleared with reset inside the Canvas draw block, so
    // repeated draws rebuild the triangle instead of appending segments to earlier ones.
    val path = Path()


    Column(modifier = modifier) {
        Column() {
            // Horizontal dividers above, between and below the rows form the grid's horizontal
            // lines, and vertical dividers before and after every cell form its columns.
            Divider(thickness = 1.dp, color = Color.White)
            // IntrinsicSize.Min sizes the row to its tallest cell, which lets the fillMaxHeight
            // vertical dividers span exactly one cell height instead of taking all available
            // height.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                // Label cells take weight 0.6 against 1 for value cells; in a row totalling 3.6
                // the label gets 0.6/3.6, about 17% of the width.
                CustomBox(modifier = Modifier.weight(0.6f),
                    text = stringResource(id = R.string.api_fgen_source_sequence_data_source),
                    onClick = onClick,
                    itemHeight = itemHeight,
                    fontSize = fontSize)
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                // The observed pair's first is used as a string resource id; until the LiveData
                // holds a value it is null and R.string.app_name is shown instead.
                CustomBox(modifier = Modifier.weight(1f),
                    text = stringResource(id = sequenceParamWrapper.iqDataType.value.observeAsState().value?.first
                        ?: R.string.app_name),
                    onClick = onClick,
                    itemHeight = itemHeight,
                    fontSize = fontSize)

                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                // pairToStringOne is called without a safe call on the possibly null observed
                // value, so it is an extension that accepts null and decides the text for the
                // empty state.
                CustomBox(modifier = Modifier.weight(1f),
                    text = sequenceParamWrapper.iqLength.value.observeAsState().value.pairToStringOne(),
                    onClick = onClick,
                    itemHeight = itemHeight,
                    fontSize = fontSize)

                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                CustomBox(modifier = Modifier.weight(1f),
                    text = sequenceParamWrapper.iqSymbolRate.value.observeAsState().value.pairToStringOne(),
                    onClick = onClick,
                    itemHeight = itemHeight,
                    fontSize = fontSize)
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
            }
            Divider(thickness = 1.dp, color = Color.White)
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                CustomBox(modifier = Modifier.weight(0.6f),
                    text = stringResource(id = R.string.api_fgen_source_sequence_modulation),
                    onClick = onClick,
                    itemHeight = itemHeight,
                    fontSize = fontSize)
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
            CustomBox(modifier = Modifier.weight(1f),
                text = stringResource(id = sequenceParamWrapper.iqModeType.value.observeAsState().value?.first
                    ?: R.string.app_name),
                onClick = onClick,
                itemHeight = itemHeight,
                fontSize = fontSize)
            Divider(modifier = Modifier
                .fillMaxHeight()
                .width(1.dp), color = Color.White)

            CustomBox(modifier = Modifier.weight(1f),
                text = stringResource(id = sequenceParamWrapper.iqCodeType.value.observeAsState().value?.first
                    ?: R.string.app_name),
                onClick = onClick,
                itemHeight = itemHeight,
                fontSize = fontSize)
            Divider(modifier = Modifier
                .fillMaxHeight()
                .width(1.dp), color = Color.White)

            // Unlike the neighbouring cells, this pair's first is already text, so only the null
            // fallback goes through stringResource.
            CustomBox(modifier = Modifier.weight(1f),
                text = sequenceParamWrapper.iqOverSampling.value.observeAsState().value?.first
                    ?: stringResource(id = R.string.app_name),
                onClick = onClick,
                itemHeight = itemHeight,
                fontSize = fontSize)
            Divider(modifier = Modifier
                .fillMaxHeight()
                .width(1.dp), color = Color.White)
        }
        Divider(thickness = 1.dp, color = Color.White)

        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            Divider(modifier = Modifier
                .fillMaxHeight()
                .width(1.dp), color = Color.White)

            CustomBox(modifier = Modifier.weight(0.6f),
                text = stringResource(id = R.string.api_fgen_source_advance_iq_filter),
                onClick = onClick,
                itemHeight = itemHeight,
                fontSize = fontSize)
            Divider(modifier = Modifier
                .fillMaxHeight()
                .width(1.dp), color = Color.White)
            // Filter type is held in a delegate because both this cell and the alpha/BT cell after
            // it depend on it.
            val iqFilterType by sequenceParamWrapper.iqFilterType.value.observeAsState()
            CustomBox(modifier = Modifier.weight(1f),
                text = stringResource(id = iqFilterType?.first
                    ?: R.string.app_name),
                onClick = onClick,
                itemHeight = itemHeight,
                fontSize = fontSize)
            Divider(modifier = Modifier
                .fillMaxHeight()
                .width(1.dp), color = Color.White)
            val iqAlphaBt by sequenceParamWrapper.iqAlphaBt.value.observeAsState()
            // The cell is blank when the filter type's third equals the rectangular enum's value1;
            // otherwise it shows the alpha/BT pair's first, falling back to the app name string
            // while that LiveData is null. The elvis binds inside the else branch only, so the
            // blank case never shows the fallback.
            CustomBox(modifier = Modifier.weight(1f),
                text = if (iqFilterType?.third == TApiIQFilterTypeEnum.API_RECTANGULAR.value1) "" else iqAlphaBt?.first
                    ?: stringResource(id = R.string.app_name),
                onClick = onClick,
                itemHeight = itemHeight,
                fontSize = fontSize)

            Divider(modifier = Modifier
                .fillMaxHeight()
                .width(1.dp), color = Color.White)
            // The last cell of the filter row shows no value: it is an empty button with a corner
            // mark drawn over it.
            Box(modifier = Modifier.weight(1f)) {
                CustomTextButton(text = "", onClick = onClick, itemHeight = itemHeight, fontSize = fontSize)
                val len = 10.dp
                Canvas(modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(len, len)) {
                    path.reset()
                    // The three points (0,len), (len,len) and (len,0) form a right triangle
                    // filling the lower-right half of the 10dp square; at density 2, len is 20px,
                    // giving corners (0,20), (20,20) and (20,0).
                    path.moveTo(0f, len.toPx())
                    path.lineTo(len.toPx(), len.toPx())
                    path.lineTo(len.toPx(), 0f)
                    path.close()
                    drawPath(path, triangleBg)
                }
                // With the hint text off, a 20dp edit icon is drawn over the same bottom-end
                // corner and covers the 10dp triangle.
                if (!isDisplayText) {
                    Image(painter = painterResource(id = R.drawable.ic_plotview_edit),
                        contentDescription = "IqGridList",
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(20.dp, 20.dp))
                }
            }
            Divider(modifier = Modifier
                .fillMaxHeight()
                .width(1.dp), color = Color.White)
        }
        Divider(thickness = 1.dp, color = Color.White)
        }

        // The hint is placed in the outer Column, below the grid, and right-aligned; it uses
        // triangleBg so its color matches the corner mark.
        if(isDisplayText) {
            Text(
                text = stringResource(id = R.string.msg_afg_wave_basic_param_click_table),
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

/**
 * Wraps the button in a Box so the caller's weight modifier sizes the cell while the button fills
 * that width.
 */
@Composable
private fun CustomBox(
    modifier: Modifier = Modifier,
    text: String = "text",
    onClick: () -> Unit,
    itemHeight: Dp = 40.dp,
    fontSize: TextUnit = 16.sp
) {
    Box(modifier = modifier) {
        CustomTextButton(text = text, onClick = onClick, itemHeight = itemHeight, fontSize = fontSize)
    }
}

/**
 * Builds a flat, full-width button of fixed itemHeight whose white label is centered vertically;
 * the white color set on Text takes precedence over the black contentColor for the label.
 */
@Composable
private fun CustomTextButton(
    text: String,
    onClick: () -> Unit,
    itemHeight: Dp = 40.dp,
    fontSize: TextUnit = 16.sp
) {
    // The zero-radius shape keeps the pressed highlight square to match the grid lines,
    // PaddingValues with only zero values removes the button's default inner padding on every
    // side, and includeFontPadding false with wrapContentHeight keeps the glyphs centered within
    // itemHeight.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight),
        shape = RoundedCornerShape(0),
        colors = ButtonDefaults.textButtonColors(
            contentColor = Color.Black
        ),
        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
        content = {
            Text(
                text = text,
                modifier = Modifier
                    .height(itemHeight)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color.White,
                fontSize = fontSize,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    ),
                ),
            )
        })
}

/**
 * Previews the hint-text variant on a black background 200dp tall, using data built by
 * fakeSequenceParamWrapper with argument 1 and the current context.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF000000, heightDp = 200)
fun IqGridListPreview() {
    IqGridList(
        sequenceParamWrapper = fakeSequenceParamWrapper(1, LocalContext.current),
        isDisplayText = true,
        triangleBg = channel1On,
        onClick = {}
    )
}
