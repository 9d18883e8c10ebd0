/*
 * Draws one string on a Canvas, shrinking its font size until the measured text fits the canvas,
 * then places it so the measured box is vertically centered. A TextPaint with the style's resolved
 * typeface is used only for the fitting measurements, while a Compose TextMeasurer layout at the
 * chosen size does the drawing. All measuring runs inside the draw lambda, so it repeats on every
 * redraw.
 */
package com.galbero.fgen.view

import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.resolveAsTypeface
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R

@Composable
fun AutoSizeText2(
    text: String,
    modifier: Modifier = Modifier,
    stepSize: TextUnit = 1.sp,
    logEnable: Boolean = false,
    showBackground: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // Assigned inside the draw lambda on each draw and not remembered across recompositions.
    var result: TextLayoutResult? = null
    val bounds = Rect() //用于缓存文字测量结果数据
    val textPaint = TextPaint()
    // Without a fontFamily in the style, the paint keeps its default typeface.
    textPaint.apply {
        if (null != style.fontFamily) {
            val fontFamilyResolver = LocalFontFamilyResolver.current
            val fontFamily = style.fontFamily
            val fontWeight = style.fontWeight ?: FontWeight.Normal
            val fontStyle = style.fontStyle ?: FontStyle.Normal
            val fontSynthesis = style.fontSynthesis ?: FontSynthesis.All
            // The resolver yields a State whose value is cast to an Android Typeface, so the
            // platform paint measures with the style's family, weight and style.
            typeface = fontFamilyResolver.resolveAsTypeface(
                fontFamily,
                fontWeight,
                fontStyle,
                fontSynthesis
            ).value as Typeface
        }
    }
    val textMeasurer = rememberTextMeasurer()
    Canvas(modifier = modifier) {
        // An unspecified style size falls back to 14sp as the starting size.
        var fontSize = if (style.fontSize != TextUnit.Unspecified) style.fontSize else 14.sp
        val size = getTextContentSize(textPaint, fontSize.toPx(), text, bounds)
        val widthLimit = this.size.width
        val heightLimit = this.size.height
        var realSize = size
        // Each pass subtracts one stepSize, since multiplying f by (f - s) / f gives f - s: 100sp
        // with the default 1sp step becomes 99sp, then 98sp. The loop stops once both dimensions
        // fit or the size is no longer above stepSize, so text can still overflow at the smallest
        // size.
        while ((realSize.width > widthLimit || realSize.height > heightLimit) && fontSize.value > stepSize.value) {
            val value = (fontSize.value - stepSize.value) / fontSize.value
            fontSize = fontSize * value
            realSize = getTextContentSize(textPaint, fontSize.toPx(), text, bounds)
        }

        /** 计算 y坐标*/
        val textWidth = realSize.width
        val textHeight = realSize.height
        val annotatedString = with(AnnotatedString.Builder()) {
            append(text)
            toAnnotatedString()
        }
        // The final layout uses the fitted size, while the loop's measurement still supplies the
        // box used for centering.
        result = textMeasurer.measure(annotatedString, style.copy(fontSize = fontSize))
        val baseline = (result?.firstBaseline ?: 0f).toFloat() + bounds.bottom - textHeight
        // With heightLimit 100, textHeight 40, firstBaseline 50 and bounds.bottom 5, baseline is
        // 15 and vOffset is 15. The layout point at y 15 then lands at canvas y 30, the same top
        // as the background rectangle.
        val vOffset = (heightLimit - textHeight) / 2f - baseline
        // Drawn before the text so the glyphs sit on top. It starts at x 0 like the text, which is
        // left aligned.
        if (showBackground) {
            drawRect(
                color = Color.DarkGray, topLeft = Offset(0f, (heightLimit - textHeight) / 2f),
                size = Size(textWidth, textHeight)
            )
        }
        result?.let { drawText(it, topLeft = Offset(0f, vOffset)) }
        if (logEnable) {
            // The debug readout at the canvas origin shows the canvas size, the fitted measured
            // size and the final font size.
            drawText(textMeasurer, "W${this.size},\nT${realSize},\nF${fontSize.value}")
        }
    }
}

@Preview
@Composable
fun AutoSizeText2Preview() {
    // A 100sp start inside a 100dp square forces several shrink passes, with the background and
    // readout turned on.
    AutoSizeText2(
        text = "-000.417",
        modifier = Modifier
            .size(100.dp, 100.dp)
            .background(color = Color.LightGray),
        logEnable = true,
        showBackground = true,
        style = TextStyle(
            fontSize = 100.sp,
            fontFamily = FontFamily(Font(R.font.galbero_big))
        )
    )
}
