/*
 * Draws a numeric value with its unit, shrinking the number's font until it fits, and in
 * digit-edit mode colours the single character at selectedDigit. NumberAndUnitText picks one of
 * three layouts. The vertical one puts the unit in a band along the top right and centres the
 * number below it. One horizontal layout hands a styled string to AutoSizeText, and the other
 * draws the number with a fixed 14sp unit to its right. Each layout splits the text with
 * RegexUtil.extractNumberAndUnit and marks the highlighted character with a SpanStyle, and the
 * canvas layouts place their text from getTextContentSize sizes and first baselines so glyph ink
 * lines up.
 */
package com.galbero.fgen.view

import android.graphics.Rect
import android.text.TextUtils
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.main.theme.editTextStyle
import com.galbero.fgen.main.theme.galberoTextLargeStyle
import com.galbero.fgen.main.theme.textColor
import com.galbero.fgen.util.getAndroidTextPaint
import com.galbero.util.RegexUtil

/**
 * 显示数字和单位，可以自动缩放合适字号，使其一行显示或两行显示，即数字和单位在同一行或不同行。
 */
@Composable
fun NumberAndUnitText(
    text: String,
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Vertical,
    stepSize: TextUnit = 5.sp,
    style: TextStyle = LocalTextStyle.current,
    unitTextColor: Color = textColor,
    isDigitEditMode: Boolean = false,
    selectedDigit: Int = 0,
    highlightColor: Color = Color.Transparent,
    showBackground: Boolean = false,
    isUnitSmall: Boolean = false
) {
    // Vertical orientation ignores isUnitSmall; only the horizontal orientation chooses between
    // two layouts.
    if (orientation == Orientation.Vertical) {
        NumberAndUnitTextVertical(
            text = text,
            modifier = modifier,
            stepSize = stepSize,
            style = style,
            isDigitEditMode = isDigitEditMode,
            selectedDigit = selectedDigit,
            highlightColor = highlightColor,
            showBackground = showBackground,
        )
    } else {
        // isUnitSmall selects the canvas layout, where the unit stays at 14sp and only the number
        // shrinks, instead of fitting number and unit together as one string.
        if (isUnitSmall) {
            NumberAndUnitTextHorizontal2(
                text = text,
                modifier = modifier,
                stepSize = stepSize,
                style = style,
                unitTextColor = unitTextColor,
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
}

/**
 * Builds one AnnotatedString for the whole text and lets AutoSizeText fit it, so number and unit
 * scale together at the same size.
 */
@Composable
private fun NumberAndUnitTextHorizontal(
    text: String,
    modifier: Modifier,
    stepSize: TextUnit,
    style: TextStyle,
    isDigitEditMode: Boolean = false,
    selectedDigit: Int = 0,
    highlightColor: Color = Color.Transparent,
    showBackground: Boolean
) {
    // A null split leaves both parts empty, so the unit check below fails and the index is applied
    // to the whole text.
    val regexInfo = RegexUtil.extractNumberAndUnit(text)
    val number = regexInfo?.first ?: ""
    val unit = regexInfo?.second ?: ""
    val content: AnnotatedString = if (isDigitEditMode) {
        // The cursor is on the unit when a unit exists and selectedDigit has gone past the
        // number's last index; e.g. number "123", unit "Hz" and selectedDigit 3 give "123"
        // followed by a coloured "H" and a plain "z".
        if (!TextUtils.isEmpty(unit) && selectedDigit >= number.length) {
            buildAnnotatedString {
                append(number)
                appendUnitString(unit, highlightColor = highlightColor)
            }
        } else {
            // Otherwise the index counts over the full text, unit included, and is clamped to its
            // first or last character.
            buildTextAnnotatedString(text, selectedDigit, highlightColor)
        }
    } else {
        // Outside edit mode no span is added and the text is shown as is.
        buildAnnotatedString {
            append(text)
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        AutoSizeText(
            text = content,
            modifier = Modifier.fillMaxSize(),
            stepSize = stepSize,
            style = style,
            showBackground = showBackground
        )

    }
}

/**
 * Colours the first character of the unit and appends the rest plain. The unit must be non-empty,
 * because subSequence(0, 1) throws on an empty string; every caller checks for an empty unit
 * first.
 */
private fun AnnotatedString.Builder.appendUnitString(unit: String, highlightColor: Color) {
    val first = unit.subSequence(0, 1)
    if (first == " ") {
        // A space has no visible glyph, so its background is highlighted instead
        withStyle(SpanStyle(background = highlightColor)) {
            append(first)
        }
    } else {
        // Any other first character is coloured directly; e.g. "Vpp" gives a coloured "V" then
        // "pp".
        withStyle(SpanStyle(color = highlightColor)) {
            append(first)
        }
    }

    // For a one-character unit this appends an empty string.
    append(unit.substring(1))
}

/**
 * Wraps appendUnitString for the canvas layouts, which measure and draw the unit as its own
 * AnnotatedString.
 */
private fun buildUnitAnnotatedString(unit: String, highlightColor: Color): AnnotatedString {
    return buildAnnotatedString {
        appendUnitString(unit, highlightColor = highlightColor)
    }
}

/**
 * Colours exactly one character of text and appends the rest unchanged, clamping selectedDigit
 * into 0..text.length - 1. The text must be non-empty, since every branch takes a substring that
 * needs at least one character.
 */
private fun buildTextAnnotatedString(text: String, selectedDigit: Int, highlightColor: Color) =
    buildAnnotatedString {
        // index of the last character
        val length = text.length - 1
        // Zero or negative indexes select the first character.
        if (selectedDigit <= 0) {
            withStyle(SpanStyle(color = highlightColor)) {
                append(text.substring(0, 1))
            }
            append(text.substring(1))
        } else if (selectedDigit >= length) {
            // Indexes at or past the last one select the last character; e.g. "123" with
            // selectedDigit 5 has length 2 here and gives "12" plus a coloured "3".
            append(text.substring(0, length))
            withStyle(SpanStyle(color = highlightColor)) {
                append(text.substring(length))
            }
        } else {
            // An index strictly inside splits the text around it; e.g. "-123" with selectedDigit 2
            // gives "-1", a coloured "2", then "3".
            append(text.substring(0, selectedDigit))
            withStyle(SpanStyle(color = highlightColor)) {
                append(text.substring(selectedDigit, selectedDigit + 1))
            }
            append(text.substring(selectedDigit + 1))
        }
    }

/**
 * Draws the unit at 14sp, right-aligned in a band across the top, then the number right-aligned
 * and centred in the height left below, shrinking the number's font in steps of stepSize until it
 * fits.
 */
@Composable
private fun NumberAndUnitTextVertical(
    text: String,
    modifier: Modifier,
    stepSize: TextUnit,
    style: TextStyle,
    isDigitEditMode: Boolean = false,
    selectedDigit: Int = 0,
    highlightColor: Color = Color.Transparent,
    showBackground: Boolean
) {
    val extractNumberAndUnit = RegexUtil.extractNumberAndUnit(text)
    val number = extractNumberAndUnit?.first ?: ""
    val unit = extractNumberAndUnit?.second ?: ""
    // Starts from the style's size, or 14sp when the style leaves it unspecified. The draw lambda
    // captures this var, so a size reduced in one draw is the starting size of later draws until
    // the composable recomposes.
    var targetFontSize = if (style.fontSize != TextUnit.Unspecified) {
        style.fontSize
    } else {
        14.sp
    }
    // The same Rect is passed to every getTextContentSize call below, and its bottom is read
    // afterwards, so each read must come after the measurement it belongs to.
    val textBounds = Rect()
    val textUnitPaint = style.getAndroidTextPaint()

    // The unit always measures with a fixed 14sp and the theme text colour, independent of style,
    // so only the number is scaled.
    val unitTextStyle = TextStyle(color = textColor, fontSize = 14.sp)
    val unitPaint = unitTextStyle.getAndroidTextPaint()

    // The measurers are remembered across recompositions, while the layout results are computed
    // again on every draw.
    val unitTextMeasurer = rememberTextMeasurer()
    val numberTextMeasurer = rememberTextMeasurer()

    var unitTextLayoutResult: TextLayoutResult? = null
    var numberTextLayoutResult: TextLayoutResult? = null

    Canvas(modifier) {

        val (unitWidth, unitHeight) = getTextContentSize(
            unitPaint,
            unitTextStyle.fontSize.toPx(),
            unit,
            textBounds
        )
        // Right-aligns the unit; unitHeight also sets the height of the top band that the number
        // must stay below.
        val unitLeft = size.width - unitWidth
        if (showBackground) {
            drawRect(Color.DarkGray, Offset(unitLeft, 0f), Size(unitWidth, unitHeight))

        }
        // True when the cursor has moved past the digits onto a non-empty unit; this decides
        // whether the unit or a digit gets the highlight.
        val selectedIndex = !TextUtils.isEmpty(unit) && selectedDigit >= number.length
        val unitAnnotatedString = if (isDigitEditMode && selectedIndex) {
            buildUnitAnnotatedString(unit, highlightColor)
        } else {
            buildAnnotatedString {
                append(unit)
            }
        }

        unitTextLayoutResult = unitTextMeasurer.measure(
            text = unitAnnotatedString,
            style = unitTextStyle,
        )
        // Converts ink bounds to a layout offset: drawing at -unitTopOffset puts the baseline at
        // unitHeight - textBounds.bottom, so the unit's glyph bottom lands on y = unitHeight.
        val unitTopOffset =
            (unitTextLayoutResult?.firstBaseline
                ?: 0F) + textBounds.bottom - unitHeight

        unitTextLayoutResult?.let { layoutResult ->
            drawText(
                layoutResult,
                Color.White,
                Offset(unitLeft, -unitTopOffset),
            )
        }

        // The number may use the full width but only the height left under the unit band.
        val numberRight = size.width
        val numberBottom = size.height - unitHeight
        var (textWidth, textHeight) = getTextContentSize(
            textUnitPaint,
            targetFontSize.toPx(),
            number,
            textBounds
        )

        // Shrink the font size until the number fits above the unit
        while ((textWidth > numberRight || textHeight > numberBottom) && targetFontSize.value > stepSize.value) {
            // rate times the size equals size minus stepSize, so each pass lowers the font by one
            // step; e.g. 42sp with a 5sp step goes 37, 32 … 7, 2, stopping once the number fits or
            // the size is no longer above stepSize.
            val rate = (targetFontSize.value - stepSize.value) / targetFontSize.value
            targetFontSize = targetFontSize * rate
            val (newTextWidth, newTextHeight) = getTextContentSize(
                textUnitPaint,
                targetFontSize.toPx(),
                number,
                textBounds
            )
            textWidth = newTextWidth
            textHeight = newTextHeight
        }

        // Right-aligns the number under the unit.
        val left = size.width - textWidth

        // numberTop is used only to place the background rectangle, centred in the height left
        // after the unit band.
        val numberTop = (size.height - textHeight + unitHeight) / 2f

        if (showBackground) {
            drawRect(Color.Gray, Offset(left, numberTop), Size(textWidth, textHeight))
        }

        // A digit is coloured only when the cursor is not on the unit and a number exists; the
        // emptiness check keeps an empty string away from buildTextAnnotatedString.
        val numberAnnotatedString = if (isDigitEditMode && !selectedIndex && number.isNotEmpty()) {
            buildTextAnnotatedString(number, selectedDigit, highlightColor)
        } else {
            buildAnnotatedString {
                append(number)
            }
        }

        // Measured again at the shrunk size so the drawn layout matches the size the loop settled
        // on.
        numberTextLayoutResult = numberTextMeasurer.measure(
            text = numberAnnotatedString,
            style = style.copy(fontSize = targetFontSize),
        )
        // textBounds.bottom here comes from the number's last measurement, so it matches
        // targetFontSize.
        val numberTopOffset =
            (numberTextLayoutResult?.firstBaseline
                ?: 0f) + textBounds.bottom - textHeight

        // Centres the ink below the unit: the glyph top ends at unitHeight + (numberBottom -
        // textHeight) / 2; e.g. a 30px number in a 70px area sits 20px under the band.
        val animatedTopOffset = (numberBottom - textHeight) / 2f - numberTopOffset
        // Color.Unspecified keeps the colour from the style and from the highlight span.
        numberTextLayoutResult?.let { layoutResult ->
            drawText(
                layoutResult,
                Color.Unspecified,
                Offset(
                    left,
                    animatedTopOffset + unitHeight
                )
            )
        }
    }
}

/**
 * Draws the number and a 14sp unit on one line: the unit sits at the right edge and the number is
 * right-aligned against it. Only the number shrinks, to fit the width left of the unit and the
 * full height.
 */
@Composable
private fun NumberAndUnitTextHorizontal2(
    text: String,
    modifier: Modifier,
    stepSize: TextUnit,
    style: TextStyle,
    unitTextColor: Color = Color(0xFF9FA0A0),
    isDigitEditMode: Boolean = false,
    selectedDigit: Int = 0,
    highlightColor: Color = Color.Transparent,
    showBackground: Boolean
) {
    val regexUnitInfo = RegexUtil.extractNumberAndUnit(text)
    val number = regexUnitInfo?.first ?: ""
    val unit = regexUnitInfo?.second ?: ""
    var targetFontSize = if (style.fontSize != TextUnit.Unspecified) {
        style.fontSize
    } else {
        14.sp
    }
    val textBounds = Rect()
    val numberPaint = style.getAndroidTextPaint()

    // As in the vertical layout the unit is measured at 14sp with the theme colour; its drawn
    // colour comes from unitTextColor.
    val unitTextStyle = TextStyle(color = textColor, fontSize = 14.sp)
    val unitPaint = unitTextStyle.getAndroidTextPaint()

    val unitTextMeasurer = rememberTextMeasurer()
    val numberTextMeasurer = rememberTextMeasurer()

    var unitTextLayoutResult: TextLayoutResult? = null
    var numberTextLayoutResult: TextLayoutResult? = null
    Canvas(modifier) {

        val (unitWidth, unitHeight) = getTextContentSize(
            unitPaint,
            unitTextStyle.fontSize.toPx(),
            unit,
            textBounds
        )
        val unitLeft = size.width - unitWidth
        // unitTop only places the background rectangle; the unit text itself is positioned from
        // the number's height at the end.
        val unitTop = size.height - unitHeight
        if (showBackground) {
            drawRect(Color.DarkGray, Offset(unitLeft, unitTop), Size(unitWidth, unitHeight))
        }
        val selectedIndex = !TextUtils.isEmpty(unit) && selectedDigit >= number.length
        val unitAnnotatedString = if (isDigitEditMode && selectedIndex) {
            buildUnitAnnotatedString(unit, highlightColor)
        } else {
            buildAnnotatedString {
                append(unit)
            }
        }

        unitTextLayoutResult = unitTextMeasurer.measure(
            text = unitAnnotatedString,
            style = unitTextStyle,
        )
        // Read straight after the unit measurement, so textBounds.bottom is the unit's; it is used
        // at the end to line up the unit's glyph bottom with the number's.
        val unitTopOffset =
            (unitTextLayoutResult?.firstBaseline
                ?: 0F) + textBounds.bottom

        // The number's space is the width left of the unit and the whole height.
        val numberRight = size.width - unitWidth
        val numberBottom = size.height
        var (textWidth, textHeight) = getTextContentSize(
            numberPaint,
            targetFontSize.toPx(),
            number,
            textBounds
        )

        // Shrink the font size until the number fits beside the unit
        while ((textWidth > numberRight || textHeight > numberBottom) && targetFontSize.value > stepSize.value) {
            // Same one-step shrink as the vertical layout: each pass subtracts stepSize from the
            // font size.
            val rate = (targetFontSize.value - stepSize.value) / targetFontSize.value
            targetFontSize = targetFontSize * rate
            val (newTextWidth, newTextHeight) = getTextContentSize(
                numberPaint,
                targetFontSize.toPx(),
                number,
                textBounds
            )
            textWidth = newTextWidth
            textHeight = newTextHeight
        }

        // Places the number's right edge against the unit's left edge.
        val left = size.width - textWidth - unitWidth

        val numberTop = (size.height - textHeight) / 2f

        if (showBackground) {
            drawRect(Color.Gray, Offset(left, numberTop), Size(textWidth, textHeight))
        }

        val numberAnnotatedString = if (isDigitEditMode && !selectedIndex && number.isNotEmpty()) {
            buildTextAnnotatedString(number, selectedDigit, highlightColor)
        } else {
            buildAnnotatedString {
                append(number)
            }
        }

        numberTextLayoutResult = numberTextMeasurer.measure(
            text = numberAnnotatedString,
            style = style.copy(fontSize = targetFontSize),
        )
        val numberTopOffset =
            (numberTextLayoutResult?.firstBaseline
                ?: 0f) + textBounds.bottom - textHeight

        // With no band above, this centres the number's ink in the full height.
        val animatedTopOffset = (numberBottom - textHeight) / 2f - numberTopOffset
        // The 2px shift to the left leaves a small gap between number and unit.
        numberTextLayoutResult?.let { layoutResult ->
            drawText(
                layoutResult,
                Color.Unspecified,
                Offset(
                    left - 2f,
                    animatedTopOffset
                )
            )
        }

        // Puts the unit's baseline at height / 2 + textHeight / 2 minus the unit's bounds bottom,
        // so both glyph bottoms line up; e.g. height 96 and textHeight 60 put both at y = 78.
        val unitAnimatedTopOffset = (size.height / 2f) - unitTopOffset + textHeight / 2f

        // The unit is drawn in unitTextColor rather than the colour it was measured with.
        unitTextLayoutResult?.let { layoutResult ->
            drawText(
                layoutResult,
                unitTextColor,
                Offset(
                    unitLeft,
                    unitAnimatedTopOffset
                )
            )
        }
    }
}

/**
 * Shows the vertical layout with the cursor at the start, inside the digits and past them, for
 * units with and without a leading space.
 */
@Preview(showBackground = true, name = "Any orientation, normal text.")
@Composable
fun NumberAndUnitTextVerticalPreview() {
    Column {
        NumberAndUnitText(
            text = "789°",
            modifier = Modifier.size(450.dp, 96.dp),
            orientation = Orientation.Vertical,
            style = galberoTextLargeStyle,
            isDigitEditMode = true,
            selectedDigit = 0,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = false,
        )
        Divider()
        NumberAndUnitText(
            text = "-123.000,000mHz",
            modifier = Modifier.size(450.dp, 96.dp),
            orientation = Orientation.Vertical,
            style = galberoTextLargeStyle,
            isDigitEditMode = true,
            selectedDigit = 11,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = false,
        )
        Divider()
        NumberAndUnitText(
            text = "-123.000,000mHz",
            modifier = Modifier.size(450.dp, 96.dp),
            orientation = Orientation.Vertical,
            style = galberoTextLargeStyle,
            isDigitEditMode = true,
            selectedDigit = 7,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = false,
        )
        Divider()
        // A unit that begins with a space goes through the background-highlight branch of
        // appendUnitString, provided the index is past the number.
        NumberAndUnitText(
            text = "-123.000,000 Hz",
            modifier = Modifier.size(450.dp, 96.dp),
            orientation = Orientation.Vertical,
            style = galberoTextLargeStyle,
            isDigitEditMode = true,
            selectedDigit = 12,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = false,
        )
        Divider()
        NumberAndUnitText(
            text = "1",
            modifier = Modifier.size(450.dp, 96.dp),
            orientation = Orientation.Vertical,
            style = galberoTextLargeStyle,
            isDigitEditMode = true,
            selectedDigit = 1,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = false,
        )
    }
}

/**
 * Shows the single-string horizontal layout, where the index runs across the whole text unless it
 * has reached the unit.
 */
@Preview(showBackground = true, name = "Horizontal orientation, normal text, unit in one line.")
@Composable
fun NumberAndUnitTextHorizontalPreview() {
    Column {
        NumberAndUnitText(
            text = "123.000,000mHz°",
            modifier = Modifier.size(450.dp, 45.dp),
            orientation = Orientation.Horizontal,
            style = editTextStyle,
            isDigitEditMode = true,
            selectedDigit = 0,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = false,
        )
        Divider()
        NumberAndUnitText(
            text = "123",
            modifier = Modifier.size(450.dp, 45.dp),
            orientation = Orientation.Horizontal,
            style = editTextStyle,
            isDigitEditMode = true,
            selectedDigit = 2,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = false,
        )
        Divider()
        NumberAndUnitText(
            text = "-123",
            modifier = Modifier.size(450.dp, 45.dp),
            orientation = Orientation.Horizontal,
            style = editTextStyle,
            isDigitEditMode = true,
            selectedDigit = 2,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = false,
        )
        Divider()
        NumberAndUnitText(
            text = "123 Vpp",
            modifier = Modifier.size(450.dp, 45.dp),
            orientation = Orientation.Horizontal,
            style = editTextStyle,
            isDigitEditMode = true,
            selectedDigit = 3,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = false,
        )
        Divider()
        NumberAndUnitText(
            text = "1",
            modifier = Modifier.size(450.dp, 45.dp),
            orientation = Orientation.Horizontal,
            style = editTextStyle,
            isDigitEditMode = true,
            selectedDigit = 0,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = false,
        )
    }
}

/**
 * Shows the small-unit horizontal layout at a 96dp height with the large text style.
 */
@Preview(showBackground = true, name = "Horizontal orientation, big text, small unit in two line.")
@Composable
fun NumberAndUnitTextHorizontal2Preview() {
    Column {
        NumberAndUnitText(
            text = "123.000.000 mHz",
            modifier = Modifier.size(450.dp, 96.dp),
            orientation = Orientation.Horizontal,
            style = galberoTextLargeStyle,
            isDigitEditMode = true,
            selectedDigit = 0,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = true,
        )
        Divider()
        NumberAndUnitText(
            text = "123",
            modifier = Modifier.size(450.dp, 96.dp),
            orientation = Orientation.Horizontal,
            style = galberoTextLargeStyle,
            isDigitEditMode = true,
            selectedDigit = 2,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = true,
        )
        Divider()
        NumberAndUnitText(
            text = "-123",
            modifier = Modifier.size(450.dp, 96.dp),
            orientation = Orientation.Horizontal,
            style = galberoTextLargeStyle,
            isDigitEditMode = true,
            selectedDigit = 2,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = true,
        )
        Divider()
        NumberAndUnitText(
            text = "123 Vpp",
            modifier = Modifier.size(450.dp, 96.dp),
            orientation = Orientation.Horizontal,
            style = galberoTextLargeStyle,
            isDigitEditMode = true,
            selectedDigit = 3,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = true,
        )
        Divider()
        NumberAndUnitText(
            text = "1",
            modifier = Modifier.size(450.dp, 96.dp),
            orientation = Orientation.Horizontal,
            style = galberoTextLargeStyle,
            isDigitEditMode = true,
            selectedDigit = 0,
            highlightColor = Color.Yellow,
            showBackground = false,
            isUnitSmall = true,
        )
    }
}
