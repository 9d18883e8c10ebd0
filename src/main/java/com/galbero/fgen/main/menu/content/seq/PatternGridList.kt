/*
 * Draws a two-row, white-bordered table for sequence pattern parameters, where every cell forwards
 * a tap to the same onClick. The header row fills its cells from LiveData wrapped in
 * sequenceParamWrapper, read with observeAsState, so the text updates when those values change.
 * The data row shows the pattern data next to a label, with a small triangle drawn at its
 * lower-right corner. CustomBox and CustomTextButton give every cell the same full-width,
 * fixed-height, single-line button look.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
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
import com.galbero.fgen.cil.TAPIAdvancePatternSourceEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.main.theme.channel1On
import com.galbero.fgen.util.fakeSequenceParamWrapper

@Composable
fun PatternGridList(modifier: Modifier = Modifier, sequenceParamWrapper: SequenceParamWrapper, isDisplayText: Boolean, triangleBg: Color, onClick: () -> Unit, itemHeight: Dp = 40.dp, fontSize: TextUnit = 16.sp) {

    // A new Path is made on each recomposition and shared with the Canvas below, which resets it
    // before every draw so earlier segments are not drawn again.
    val path = Path()
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        //表头
        Column {
            Divider(thickness = 1.dp, color = Color.White)
            // IntrinsicSize.Min sets the row to its tallest cell, so the fillMaxHeight dividers
            // span the whole row instead of collapsing.
            Row(modifier = Modifier.height(IntrinsicSize.Min), verticalAlignment = Alignment.Top) {
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                // Header weights are 0.6 + 1 + 1 + 1 = 3.6 with five 1dp dividers, while the data
                // row is 0.6 + 3 = 3.6 with 1 + 1 + 2 + 1 = 5dp of dividers, so the first column
                // lines up in both rows.
                CustomBox(modifier = Modifier.weight(0.6f), text = stringResource(R.string.api_fgen_type), onClick = onClick, itemHeight = itemHeight, fontSize = fontSize)
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                // Only the first element of the observed value (a string resource id) is shown;
                // before any value arrives it falls back to R.string.app_name.
                val patternSourceTypeValue = sequenceParamWrapper.patternSourceType.value.observeAsState()
                CustomBox(modifier = Modifier.weight(1f), text = stringResource(patternSourceTypeValue.value?.first ?: R.string.app_name), onClick = onClick, itemHeight = itemHeight, fontSize = fontSize)
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                CustomBox(modifier = Modifier.weight(1f), text = stringResource(sequenceParamWrapper.patternEncodeType.value.observeAsState().value?.first ?: R.string.app_name), onClick = onClick, itemHeight = itemHeight, fontSize = fontSize)
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                // Both data types are always observed so either can be shown at once when the
                // source type changes.
                val patternDataTypeValue = sequenceParamWrapper.patternDataType.value.observeAsState()
                val fileDataTypeValue = sequenceParamWrapper.fileDataType.value.observeAsState()
                // When the third element of the source type equals API_SOURCE_PATTERN.value1 the
                // pattern data type is shown, otherwise the file data type; for example, a null
                // source value takes the file branch.
                CustomBox(modifier = Modifier.weight(1f), text = if (patternSourceTypeValue.value?.third == TAPIAdvancePatternSourceEnum.API_SOURCE_PATTERN.value1) stringResource(patternDataTypeValue.value?.first ?: R.string.app_name) else stringResource(fileDataTypeValue.value?.first ?: R.string.app_name), onClick = onClick, itemHeight = itemHeight, fontSize = fontSize)
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
            }
            Divider(thickness = 1.dp, color = Color.White)
            //数据
            Row(modifier = Modifier.height(IntrinsicSize.Min), verticalAlignment = Alignment.Top) {
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                CustomBox(modifier = Modifier.weight(0.6f), text = stringResource(R.string.msg_afg_wave_seq_data), onClick = onClick, itemHeight = itemHeight, fontSize = fontSize)
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                Box(modifier = Modifier
                    .weight(3f), contentAlignment = Alignment.TopStart) {
                    // The pattern data is shown as plain text, truncated with an ellipsis to one
                    // line, and shows app_name while it is null.
                    CustomTextButton(modifier = Modifier.padding(start = 10.dp,end = 10.dp), text = sequenceParamWrapper.patternData.value.observeAsState().value
                        ?: stringResource(R.string.app_name), onClick = onClick, itemHeight = itemHeight, fontSize = fontSize)
                    //三角形标志
                    Canvas(modifier = Modifier.align(Alignment.BottomEnd)
                        .size(10.dp, 10.dp)) {
                        path.reset()
                        // The points (0,10dp), (10dp,10dp) and (10dp,0) form a right triangle that
                        // fills the lower-right half of the 10dp canvas.
                        path.moveTo(0f, 10.dp.toPx())
                        path.lineTo(10.dp.toPx(), 10.dp.toPx())
                        path.lineTo(10.dp.toPx(), 0f)
                        path.close()
                        drawPath(path = path, color = triangleBg)
                    }
                }
                // This transparent 2dp divider keeps this row's divider width equal to the
                // header's five 1dp dividers.
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp), color = Color.Transparent)
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
            }
            Divider(thickness = 1.dp, color = Color.White)
        }
        //分割和提示
        if (isDisplayText) Text(text = stringResource(R.string.msg_afg_wave_basic_param_click_table), modifier = Modifier
            .height(19.dp)
            .align(Alignment.End)
            .wrapContentHeight(Alignment.CenterVertically), color = triangleBg, fontSize = 10.sp)
    }

}

@Composable
private fun CustomBox(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, itemHeight: Dp = 40.dp, fontSize: TextUnit = 16.sp) {
    // The weight modifier is applied to this Box, so the button inside can take the full width of
    // the share the Box receives.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        CustomTextButton(text = text, onClick = onClick, itemHeight = itemHeight, fontSize = fontSize)
    }
}

@Composable
private fun CustomTextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, itemHeight: Dp = 40.dp, fontSize: TextUnit = 16.sp) {
    // The button is square-cornered (RoundedCornerShape(0)) and has no vertical content padding,
    // so the text can center within exactly itemHeight.
    TextButton(onClick, modifier = modifier
        .fillMaxWidth()
        .height(itemHeight), shape = RoundedCornerShape(0),
        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black), contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp)) {
        // An explicit white color overrides the button's black content color, and
        // includeFontPadding = false stops extra font padding from pushing the text off center.
        Text(text = text, modifier = modifier
            .height(itemHeight)
            .wrapContentHeight(Alignment.CenterVertically), color = Color.White, fontSize = fontSize, overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
    }
}

@Composable
@Preview(showBackground = true)
fun PatternGridListPreview() {
    // The preview builds a wrapper from fakeSequenceParamWrapper with the current context and
    // passes a no-op click handler.
    PatternGridList(sequenceParamWrapper = fakeSequenceParamWrapper(1, context = LocalContext.current), isDisplayText = true, triangleBg = channel1On, onClick = {})
}
