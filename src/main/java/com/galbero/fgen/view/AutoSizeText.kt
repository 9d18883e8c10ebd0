/*
 * Draws one line of styled text, shrinking its font size until it fits the box the layout gives
 * it. AutoSizeText lays out a standard Text at the style's size. In its draw step it skips the
 * Text's own drawing, asks getTextContentSize for the advance width and ink height at ever smaller
 * sizes, measures the final size with a TextMeasurer and draws that layout so its inked glyphs are
 * vertically centered. A plain local size variable is shared by the draw lambda, which lowers it,
 * and the onTextLayout callback, which restores it after each layout. The previews exercise spans,
 * font padding, Thai script and boxes resized on click.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.resolveAsTypeface
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.fgen.R
import com.galbero.fgen.main.theme.editTextStyle

/**
 * 自适应字体大小，按步长缩减
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    stepSize: TextUnit = 5.sp,
    includeFontPadding: Boolean = true,
    logEnable: Boolean = false,
    showBackground: Boolean = false,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // Start size used when the style leaves fontSize unspecified; onTextLayout repeats the same
    // rule, so both places must change together.
    val unspecifiedTextSize = 14.sp

    // A plain var, not remembered state, captured by both lambdas below, so writing it triggers no
    // recomposition.
    var autoSizeTextSize = if (style.fontSize != TextUnit.Unspecified) style.fontSize else unspecifiedTextSize

    // Reused by every getTextContentSize call; after the loop it holds the ink bounds for the
    // final size, which the offset math reads.
    val textBoundsRect = android.graphics.Rect()
    // Uses the typeface the style resolves to when a font family is set; with no family the paint
    // keeps its default typeface.
    val textPaint = android.text.TextPaint().apply {
        if (style.fontFamily != null) {
            typeface = LocalFontFamilyResolver.current.resolveAsTypeface(
                fontFamily = style.fontFamily,
                fontWeight = style.fontWeight ?: FontWeight.Normal,
                fontStyle = style.fontStyle ?: FontStyle.Normal,
                fontSynthesis = style.fontSynthesis ?: FontSynthesis.All
            ).value
        }
    }

    // Assigned and read within the same draw pass.
    var textLayoutResult: TextLayoutResult? = null
    val textMeasurer = rememberTextMeasurer()

    // The Text supplies layout size and the onTextLayout hook; drawWithContent never calls
    // drawContent, so the custom drawing replaces what the Text would paint.
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Starts from whatever size the variable holds, which after a layout is the style
            // size.
            var textContentSize = getTextContentSize(
                textPaint, autoSizeTextSize.toPx(), text.text, textBoundsRect
            )
            // This is the area inside padding earlier in the chain, e.g. 80dp wide minus 5dp on
            // each side gives 70dp in the width preview.
            val textOnScreenWidth = size.width
            val textOnScreenHeight = size.height

            // If the text never fits, shrinking stops once the size is no longer above one step:
            // from 14sp with 5sp steps it goes 14, 9, 4, ending below the step.
            while (
                (textContentSize.width > textOnScreenWidth
                || textContentSize.height > textOnScreenHeight)
                && autoSizeTextSize.value > stepSize.value
            ) {
                //按比例缩减
                val scale = (autoSizeTextSize.value - stepSize.value) / autoSizeTextSize.value
                // Multiplying by (size - step) / size subtracts exactly one step, so 100sp with a
                // 5sp step becomes 95sp, then 90sp. The loop stops once both the advance width and
                // the ink height fit the box, or when one more step would leave no positive size.
                autoSizeTextSize *= scale
                // Re-measuring also refreshes textBoundsRect, which must match the final size
                // before the offset math uses it.
                textContentSize = getTextContentSize(
                    textPaint, autoSizeTextSize.toPx(), text.text, textBoundsRect
                )
            }
            //实际可显示文字大小
            val realOnTextWidth = textContentSize.width
            // Ink height rather than line height, so centering ignores ascent and descent space
            // the glyphs leave empty.
            val realOnTextHeight = textContentSize.height

            //计算实际的布局(TextLayoutResult)
            textLayoutResult = textMeasurer.measure(
                text = text,
                style = style.copy(
                    fontSize = autoSizeTextSize
                )
            )
            //计算可显示字符相对基准线的偏移
            val realOnDrawOffsetY = (textLayoutResult?.firstBaseline ?: 0f) + textBoundsRect.bottom - realOnTextHeight

            //垂直居中调整
            val realOnScreenOffset = (textOnScreenHeight - realOnTextHeight) / 2

            //绘制文字区域背景
            if (showBackground) {
                // Advance width by ink height at the centered offset, drawn before the text so it
                // sits underneath.
                drawRect(Color.DarkGray, Offset(0f, realOnScreenOffset), Size(realOnTextWidth, realOnTextHeight))
            }

            //绘制文字
            textLayoutResult?.let {
                // realOnDrawOffsetY equals firstBaseline plus the bounds top, the ink top inside
                // the layout; shifting by it puts the ink top at realOnScreenOffset. Box 100px
                // with ink 60px gives offset 20; with baseline 70 and bottom 5 the ink top is 15,
                // so drawing at y 5 lands it at 20. Horizontally the text starts at x 0.
                drawText(textLayoutResult = it, topLeft = Offset(0f, realOnScreenOffset - realOnDrawOffsetY))
            }

            // Debug overlay at the top-left: W is the draw size, T the measured content size, F
            // the final size in sp.
            if (logEnable) {
                //打印大小信息
                drawText(
                    textMeasurer = textMeasurer,
                    text = "W${size},\nT${textContentSize},\nF${autoSizeTextSize.value}"
                )
            }
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = 1,
        onTextLayout = { result ->
            onTextLayout.invoke(result)
            //布局后恢复初始字体大小
            autoSizeTextSize = if (style.fontSize != TextUnit.Unspecified) style.fontSize else unspecifiedTextSize
        },
        style = style.copy(
            fontSize = autoSizeTextSize,
            platformStyle = PlatformTextStyle(includeFontPadding = includeFontPadding)
        ),
    )
}

//测量文字宽度及可见高度
fun getTextContentSize(
    textPaint: android.text.TextPaint,
    fontSize: Float,
    text: String,
    textBoundsRect: android.graphics.Rect
): Size {
    // Mutates the shared paint and rect, which the caller reads afterwards, so one caller should
    // use them at a time.
    textPaint.textSize = fontSize
    // Advance width of the plain string; span styles of the AnnotatedString play no part here.
    val textWidth = textPaint.measureText(text)
    // Bounds are relative to the baseline origin, so top is usually negative and bottom reaches
    // the lowest inked pixel.
    textPaint.getTextBounds(text, 0, text.length, textBoundsRect)

    // Height follows the glyphs actually present, so digits without descenders measure shorter
    // than text with them.
    return Size(width = textWidth, height = textBoundsRect.height().toFloat())
}

//预览
@Preview(showBackground = true)
@Composable
fun AutoSizeTextPreview() {
    // Two 100sp samples with the same characters, differing in spans and font padding, so their
    // fitted sizes can be compared.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The yellow span only changes color; sizing measures the concatenated plain text
        // "-000.417".
        AutoSizeText(
            text = buildAnnotatedString {
                append("-0")
                withStyle(
                    style = SpanStyle(color = Color.Yellow)
                ) {
                    append("0")
                }
                append("0.417")
            },
            modifier = Modifier.background(Color.LightGray),
            logEnable = true,
            showBackground = true,
            style = TextStyle(fontSize = 100.sp, fontFamily = FontFamily(Font(R.font.galbero_big))),
        )

        Spacer(modifier = Modifier.height(30.dp))

        // No spans here, and includeFontPadding false reaches the Text through its platform style.
        AutoSizeText(
            text = buildAnnotatedString {
                append("-000.417")
            },
            modifier = Modifier.background(Color.LightGray),
            includeFontPadding = false,
            logEnable = true,
            showBackground = true,
            style = TextStyle(fontSize = 100.sp, fontFamily = FontFamily(Font(R.font.galbero_big))),
        )
    }
}

//预览
@Preview(showBackground = true)
@Composable
fun AutoSizeTextThaiPreview() {
    // No font family, so the paint measures with its default typeface; marks above and below the
    // base letters add to the ink height being fitted.
    AutoSizeText(
        text = buildAnnotatedString { append("ฟันหนู") },
        showBackground = true,
        style = TextStyle(
            fontSize = 100.sp
        ),
    )
}

@Preview(showBackground = true)
@Composable
fun AutoSizeTextLimitWidthPreview() {
    // Starts narrow so the text must shrink; a click sets 200dp once and later clicks leave it
    // there.
    var widgetWidth by remember { mutableStateOf(80.dp) }
    AutoSizeText(
        text = buildAnnotatedString {
            append("555666777999")
        },
        modifier = Modifier
            .size(width = widgetWidth, height = 200.dp)
            .padding(horizontal = 5.dp)
            .clickable(onClick = {
                widgetWidth = 200.dp
            }),
        logEnable = true,
        showBackground = true,
        style = editTextStyle,
    )
}

@Preview(showBackground = true)
@Composable
fun AutoSizeTextLimitHeightPreview() {
    // Each click toggles 50dp and 30dp, so height drives the fitted size while the 200dp width
    // leaves room.
    var widgetHeight by remember { mutableStateOf(50.dp) }
    AutoSizeText(
        text = buildAnnotatedString {
            append("123.1")
        },
        modifier = Modifier
            .width(width = 200.dp)
            .height(height = widgetHeight)
            .padding(horizontal = 5.dp)
            .clickable(onClick = {
                widgetHeight = if (widgetHeight == 50.dp) 30.dp else 50.dp
            }),
        logEnable = true,
        showBackground = true,
        style = TextStyle(
            fontSize = 100.sp, fontFamily = FontFamily(Font(R.font.galbero_big))
        ),
    )
}
