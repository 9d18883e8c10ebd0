/*
 * Draws a two-part on/off switch in Compose as two bold, centered labels that share one Box and
 * each take half of the given width. The state flag decides which half shows the thumb color with
 * black text; the other half gets a near-black background with white text. Every color passes
 * through getAvailableColor, which keeps its RGB and sets alpha to 1 when available or 0.5 when
 * not. The switch does not toggle itself: callers hold the state and attach click handling through
 * the modifier, as the preview does.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.main.theme.DolphinfishTheme

/**
 * 左右开关按键
 *
 * @param modifier  Modifier.
 * @param state     On/Off.
 * @param width     Total width of the button.
 * @param textSize  Font size.
 * @param leftText  Text string on the left side.
 * @param rightText Text string on the right side.
 * @param thumbcolor Moving block color.
 * @param available Is it available.
 * */
@Composable
fun SwitchButton(
    modifier: Modifier = Modifier,
    state: Boolean,
    width: Dp,
    textSize: TextUnit, leftText: Int, rightText: Int,
    thumbcolor: Color,
    available: Boolean = true
) {
    // Each label gets half the width, so 100.dp gives two 50.dp halves.
    val halfWidth = width / 2
    Box(
        modifier
    ) {
        // When state is false this left label gets the near-black background with white text; when
        // true, it gets the thumb color with black text.
        Text(
            stringResource(leftText), modifier = Modifier
                .width(halfWidth)
                .fillMaxHeight()
                .background(
                    if (!state) {
                        getAvailableColor(Color(0xFF080606), available)
                    } else {
                        getAvailableColor(thumbcolor, available)
                    }, RoundedCornerShape(3.dp)
                )
                .wrapContentHeight(Alignment.CenterVertically)
                .align(Alignment.CenterStart), color = if (!state) getAvailableColor(Color.White, available) else getAvailableColor(Color.Black, available), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
            style = TextStyle(fontSize = textSize),
        )
        // Padding comes before width, so this label spans halfWidth of start padding plus
        // halfWidth of content, and its background covers only the right half.
        Text(
            stringResource(rightText), modifier = Modifier
                .padding(start = halfWidth, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .width(halfWidth)
                .fillMaxHeight()
                .background(
                    if (!state) {
                        getAvailableColor(thumbcolor, available)
                    } else {
                        getAvailableColor(Color(0xFF080606), available)
                    }, RoundedCornerShape(3.dp)
                )
                .wrapContentHeight(Alignment.CenterVertically)
                .align(Alignment.Center), color = if (!state) getAvailableColor(Color.Black, available) else getAvailableColor(Color.White, available), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
            style = TextStyle(fontSize = textSize),
        )
    }
}

/**
 * Alpha is replaced rather than scaled, so any transparency in the input color is lost; a
 * half-transparent thumb color becomes opaque when available.
 */
private fun getAvailableColor(color: Color, available: Boolean): Color {
    return if (available) {
        Color(color.red, color.green, color.blue, 1f)
    } else {
        Color(color.red, color.green, color.blue, 0.5f)
    }
}

@Preview(showBackground = true, name = "WidgetKit")
@Composable
fun SwitchButton2Preview() {
    // The preview keeps its own toggle state, flipped by the clickable modifier, because
    // SwitchButton only draws the state it is given.
    var state by remember { mutableStateOf(false) }
    DolphinfishTheme {
        SwitchButton(
            Modifier.clickable { state = !state },
            state = state, 100.dp, 16.sp,
            R.string.msg_afg_switch_on, R.string.msg_afg_switch_off,
            Color(0xFFF1E504),
            available = true
        )
    }
}
