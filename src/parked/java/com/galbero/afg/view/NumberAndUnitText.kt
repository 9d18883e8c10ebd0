/*
 * Renders a value string as a number plus unit, either as one auto-sized line or with the unit
 * above the number and the number shrunk to fit beneath it. RegexUtil.extractNumberAndUnit splits
 * the text, and a null result counts as an empty number and unit. In digit edit mode one character
 * gets highlightColor. An index below the number's length marks that character, and any other
 * index marks the unit's first character instead. NumberAndUnitText only dispatches on
 * orientation, and the two private layouts share the annotated-string builders below.
 */
package com.galbero.afg.view

import android.graphics.Rect
import android.text.TextUtils
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.main.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.galberoTextLargeStyle
import com.galbero.afg.main.theme.textColor
import com.galbero.afg.util.getAndroidTextPaint
import com.galbero.util.RegexUtil

/**
 * Any orientation other than Vertical, which is the default, takes the single-line horizontal
 * layout.
 */
@Composable
fun NumberAndUnitText(
    text: String,
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Vertical,
    stepSize: TextUnit = 5.sp,
    style: TextStyle = LocalTextStyle.current,
    isDigitEditMode: Boolean = false,
    selectedDigit: Int = 0,
    highlightColor: Color = Color.Transparent,
    showBackground: Boolean = false
) {
    if (orientation == Orientation.Vertical) {
        NumberAndUnitTextVertical(
            text = text,
            modifier = modifier,
            stepSize = stepSize,
            style = style,
            isDigitEditMode = isDigitEditMode,
            selectedDigit = selectedDigit,
            highlightColor = highlightColor,
            showBackground = showBackground
        )
    } else {
        NumberAndUnitTextHorizontal(
            text = text,
            modifier = modifier,
            stepSize = stepSize,
            style = style,
            isDigitEditMode = isDigitEditMode,
            selectedDigit = selectedDigit,
            highlightColor = highlightColor,
            showBackground = showBackground
        )
    }
}

@Composable
private fun NumberAndUnitTextHorizontal(
    text: String,
    modifier: Modifier,
    stepSize: TextUnit,
    style: TextStyle,
    isDigitEditMode: Boolean,
    selectedDigit: Int,
    highlightColor: Color,
    showBackground: Boolean
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // Only the length of numberStr and the emptiness of unitStr matter here, because the
        // highlight index is applied to the whole text.
        val pair = RegexUtil.extractNumberAndUnit(text)
        val numberStr = pair?.first ?: ""
        val unitStr = pair?.second ?: ""

        val targetString = when {
            isDigitEditMode -> {
                // With no unit, or an index inside the number, the index marks a character of the
                // full text. Otherwise the number is left plain and the unit's first character is
                // marked. For example, if numberStr is "123", index 2 marks text[2] and index 3 or
                // higher marks the unit.
                if (TextUtils.isEmpty(unitStr) || selectedDigit < numberStr.length) {
                    buildTextAnnotatedString(text, selectedDigit, highlightColor)
                } else {
                    AnnotatedString.Builder().apply {
                        append(numberStr)
                        appendUnitString(this, unitStr, highlightColor)
                    }.toAnnotatedString()
                }
            }

            else -> {
                AnnotatedString.Builder().apply {
                    append(text)
                }.toAnnotatedString()
            }
        }

        // AutoSizeText gets the finished string, so sizing depends on the highlight styling as
        // well as the characters.
        AutoSizeText(
            text = targetString,
            modifier = Modifier.fillMaxSize(),
            stepSize = stepSize,
            showBackground = showBackground,
            style = style
        )
    }
}

/**
 * Marks only the unit's first character. unitStr must not be empty, because subSequence(0, 1)
 * needs one character, and both callers reach here only after checking that. A leading space gets
 * highlightColor as its background, since a coloured space would not show, and any other first
 * character gets it as its text colour.
 */
private fun appendUnitString(
    builder: AnnotatedString.Builder,
    unitStr: String,
    highlightColor: Color
) {
    val digit = unitStr.subSequence(0, 1)
    if (digit == " ") {
        builder.withStyle(SpanStyle(background = highlightColor)) {
            append(digit)
        }
    } else {
        builder.withStyle(SpanStyle(color = highlightColor)) {
            append(digit)
        }
    }
    builder.append(unitStr.substring(1))
}

private fun buildUnitAnnotatedString(
    unitStr: String,
    highlightColor: Color
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    appendUnitString(builder, unitStr, highlightColor)
    return builder.toAnnotatedString()
}

/**
 * Colours exactly one character at selectedDigit and clamps out-of-range indexes. Zero or negative
 * marks the first character, and length − 1 or more marks the last. For example, "123" with index
 * 2 or 9 gives "12" plus a highlighted "3", and index 1 gives "1", a highlighted "2", then "3".
 * Text must hold at least one character, because the first branch takes substring(0, 1).
 */
private fun buildTextAnnotatedString(
    text: String,
    selectedDigit: Int,
    highlightColor: Color
): AnnotatedString {
    val annotatedString = AnnotatedString.Builder().apply {
        val textMaxIndex = text.length - 1
        when {
            selectedDigit <= 0 -> {
                withStyle(SpanStyle(color = highlightColor)) {
                    append(text.substring(0, 1))
                }
                append(text.substring(1))
            }
            selectedDigit >= textMaxIndex -> {
                append(text.substring(0, textMaxIndex))
                withStyle(SpanStyle(color = highlightColor)) {
                    append(text.substring(textMaxIndex))
                }
            }
            else -> {
                append(text.substring(0, selectedDigit))
                withStyle(SpanStyle(color = highlightColor)) {
                    append(text.substring(selectedDigit, selectedDigit + 1))
                }
                append(text.substring(selectedDigit + 1))
            }
        }
    }
    return annotatedString.toAnnotatedString()
}

/**
 * Draws everything on a Canvas. The unit goes in the top-right corner at a fixed 14sp, and the
 * number is right-aligned and centred vertically in the space below the unit's height. The number
 * starts at the style's font size, or 14sp when that is unspecified, and shrinks to fit.
 */
@Composable
private fun NumberAndUnitTextVertical(
    text: String,
    modifier: Modifier,
    stepSize: TextUnit,
    style: TextStyle,
    isDigitEditMode: Boolean,
    selectedDigit: Int,
    highlightColor: Color,
    showBackground: Boolean
) {
    var autoFontSize = style.fontSize.takeIf { it != TextUnit.Unspecified } ?: 14.sp
    // One Rect is shared by every getTextContentSize call. Its bottom is read after the calls, so
    // each read reflects the most recent measurement: the unit at 232 and the number at 278.
    val textBoundsRect = Rect()
    val androidTextPaint = style.getAndroidTextPaint()
    val defUnitTextStyle = TextStyle(color = textColor, fontSize = 14.sp)
    val defUnitAndroidTextPaint = defUnitTextStyle.getAndroidTextPaint()
    // Both layout results are reassigned inside the draw block each time it runs.
    var unitLayoutResult: TextLayoutResult? = null
    var numberLayoutResult: TextLayoutResult? = null
    // The measurers are remembered across recompositions, while the paints, styles and Rect above
    // are rebuilt on each one.
    val unitTextMeasurer = rememberTextMeasurer()
    val numberTextMeasurer = rememberTextMeasurer()
    val pair = RegexUtil.extractNumberAndUnit(text)
    val numberStr = pair?.first ?: ""
    val unitStr = pair?.second ?: ""

    Canvas(modifier) {

        val unitTextSize = getTextContentSize(defUnitAndroidTextPaint, defUnitTextStyle.fontSize.toPx(), unitStr, textBoundsRect)
        // Right-aligns the unit so its measured box ends at the canvas's right edge.
        val unitLeft = size.width - unitTextSize.width
        if (showBackground) {
            drawRect(Color.DarkGray, Offset(unitLeft, 0f), size = Size(unitTextSize.width, unitTextSize.height))
        }
        val targetUnitString = when {
            isDigitEditMode -> {
                // The unit is highlighted only when the selection lies past the number, which
                // mirrors the horizontal rule.
                if (TextUtils.isEmpty(unitStr) || selectedDigit < numberStr.length) {
                    AnnotatedString.Builder().apply { append(unitStr) }.toAnnotatedString()
                } else {
                    buildUnitAnnotatedString(unitStr, highlightColor)
                }
            }
            else -> {
                AnnotatedString.Builder().apply {
                    append(unitStr)
                }.toAnnotatedString()
            }
        }

        unitLayoutResult = unitTextMeasurer.measure(targetUnitString, defUnitTextStyle)
        val unitFirstAscent = unitLayoutResult?.firstBaseline ?: 0f
        // Drawing at −unitBgTop puts the unit's baseline at unitHeight − bounds.bottom, so the
        // measured box sits flush with the canvas top.
        val unitBgTop = unitFirstAscent + textBoundsRect.bottom - unitTextSize.height
        unitLayoutResult?.let {
            drawText(
                textLayoutResult = it,
                topLeft = Offset(unitLeft, -unitBgTop),
                color = Color.White
            )
        }

        val frameWidth = size.width
        // The number gets whatever height the unit line leaves. The full width is kept because the
        // two sit on different rows.
        val frameHeight = size.height - unitTextSize.height
        var numberTextSize = getTextContentSize(androidTextPaint, autoFontSize.toPx(), numberStr, textBoundsRect)
        // Shrink the number font by stepSize until it fits the area left beside the unit line
        while ((numberTextSize.width > frameWidth || numberTextSize.height > frameHeight) &&
            autoFontSize.value > stepSize.value
        ) {
            // Multiplying by (v − step)/v lowers the size by exactly stepSize while keeping it in
            // sp; for example 30sp with a 5sp step becomes 25sp. The loop stops once the size is
            // no longer above stepSize, so the final size can end below stepSize. For example,
            // starting at 14sp gives 14, 9, then 4.
            autoFontSize *= (autoFontSize.value - stepSize.value) / autoFontSize.value
            numberTextSize = getTextContentSize(androidTextPaint, autoFontSize.toPx(), numberStr, textBoundsRect)
        }

        val numberLeft = size.width - numberTextSize.width
        // Equals unitHeight + (frameHeight − numberHeight)/2, which centres the number box below
        // the unit. For a height of 60, a unit of 14 and a number of 30, frameHeight is 46 and the
        // box top is 22.
        val numberBgTop = (size.height - numberTextSize.height + unitTextSize.height) / 2
        if (showBackground) {
            drawRect(Color.Gray, Offset(numberLeft, numberBgTop),
                size = Size(numberTextSize.width, numberTextSize.height)
            )
        }
        val targetNumberString = when {
            isDigitEditMode -> {
                // The isNotEmpty check protects buildTextAnnotatedString, which needs at least one
                // character.
                if (numberStr.isNotEmpty() && (TextUtils.isEmpty(unitStr) || selectedDigit < numberStr.length)) {
                    buildTextAnnotatedString(numberStr, selectedDigit, highlightColor)
                } else {
                    AnnotatedString.Builder().apply { append(numberStr) }.toAnnotatedString()
                }
            }
            else -> {
                AnnotatedString.Builder().apply {
                    append(numberStr)
                }.toAnnotatedString()
            }
        }
        // The measurement uses the shrunken autoFontSize, so the drawn glyphs match the size found
        // by the loop.
        numberLayoutResult = numberTextMeasurer.measure(
            text = targetNumberString,
            style = style.copy(fontSize = autoFontSize)
        )
        val firstAscent = numberLayoutResult?.firstBaseline ?: 0f
        val bgTop = firstAscent + textBoundsRect.bottom - numberTextSize.height
        // Subtracting bgTop shifts the layout so its glyph box lands on the background rectangle
        // computed at 253 rather than on the layout's own top.
        val topOffset = (frameHeight - numberTextSize.height) / 2f - bgTop + unitTextSize.height
        numberLayoutResult?.let {
            drawText(
                textLayoutResult = it,
                topLeft = Offset(numberLeft, topOffset)
            )
        }
    }

}

/**
 * Previews the vertical layout with highlight indexes at the start of the text, inside it, past
 * the number and at the end of a one-character value.
 */
@Preview
@Composable
fun NumberAndUnitTextVerticalPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NumberAndUnitText("789°", Modifier.size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight), Orientation.Vertical, style = galberoTextLargeStyle, isDigitEditMode = true, selectedDigit = 0, highlightColor = Color.Yellow)
        Divider()
        NumberAndUnitText("-123.000,000mHz", Modifier.size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight), Orientation.Vertical, style = galberoTextLargeStyle, isDigitEditMode = true, selectedDigit = 11, highlightColor = Color.Yellow)
        Divider()
        NumberAndUnitText("-123.000,000mHz", Modifier.size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight), Orientation.Vertical, style = galberoTextLargeStyle, isDigitEditMode = true, selectedDigit = 7, highlightColor = Color.Yellow)
        Divider()
        NumberAndUnitText("-123.000,000 Hz", Modifier.size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight), Orientation.Vertical, style = galberoTextLargeStyle, isDigitEditMode = true, selectedDigit = 12, highlightColor = Color.Yellow)
        Divider()
        // An index equal to the text length hits the clamping branches or the unit path, depending
        // on how the text splits.
        NumberAndUnitText("1", Modifier.size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight), Orientation.Vertical, style = galberoTextLargeStyle, isDigitEditMode = true, selectedDigit = 1, highlightColor = Color.Yellow)
    }
}

/**
 * Previews the horizontal layout, including values with no unit, a leading minus sign and a unit
 * separated by a space.
 */
@Preview
@Composable
fun NumberAndUnitTextHorizontalPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NumberAndUnitText("123.000,000mHz°", Modifier.size(channelMenuPrimaryEditWidth, channelMenuNormalItemHeight), Orientation.Horizontal, style = editTextStyle, isDigitEditMode = true, selectedDigit = 0, highlightColor = Color.Yellow)
        Divider()
        NumberAndUnitText("123", Modifier.size(channelMenuPrimaryEditWidth, channelMenuNormalItemHeight), Orientation.Horizontal, style = editTextStyle, isDigitEditMode = true, selectedDigit = 2, highlightColor = Color.Yellow)
        Divider()
        NumberAndUnitText("-123", Modifier.size(channelMenuPrimaryEditWidth, channelMenuNormalItemHeight), Orientation.Horizontal, style = editTextStyle, isDigitEditMode = true, selectedDigit = 2, highlightColor = Color.Yellow)
        Divider()
        // A unit starting with a space shows the highlight as a background on that space instead
        // of as a text colour.
        NumberAndUnitText("123 Vpp", Modifier.size(channelMenuPrimaryEditWidth, channelMenuNormalItemHeight), Orientation.Horizontal, style = editTextStyle, isDigitEditMode = true, selectedDigit = 3, highlightColor = Color.Yellow)
        Divider()
        NumberAndUnitText("1", Modifier.size(channelMenuPrimaryEditWidth, channelMenuNormalItemHeight), Orientation.Horizontal, style = editTextStyle, isDigitEditMode = true, selectedDigit = 0, highlightColor = Color.Yellow)
    }
}
