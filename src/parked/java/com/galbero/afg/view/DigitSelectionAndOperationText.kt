/*
 * Renders a parameter edit box by passing text, style, digit-edit state, highlight color,
 * background flag and step size to NumberAndUnitText, with the layout chosen by isSeparateUnit.
 * When the number and unit are separate, the caller's modifier sizes an outer Box padded on three
 * sides, and the inner text fills that Box with vertical orientation. Otherwise the modifier,
 * padded on all sides, goes straight to a horizontally oriented NumberAndUnitText. Two previews
 * exercise each branch with fixed sizes from the theme.
 */
package com.galbero.afg.view

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.main.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.galberoTextLargeStyle

/**
 *参数修改编辑框
 */
@Composable
fun DigitSelectionAndOperationText(
    text: String,
    modifier: Modifier = Modifier,
    stepSize: TextUnit = 1.sp,
    showBackground: Boolean = false,
    isSeparateUnit: Boolean = true, //数值框和单位分开
    style: TextStyle = LocalTextStyle.current,
    isDigitEditMode: Boolean = false,
    currentSelectedDigit: Int = 0,
    highlightColor: Color = Color.Transparent,
) {
    // The caller's modifier lands on the Box in this branch and on NumberAndUnitText itself in the
    // other, so size constraints always apply to the outermost element.
    if (isSeparateUnit) {
        // Bottom padding is zero, so only the start, top and end edges are inset by 5 dp.
        Box(
            modifier = modifier.padding(
                start = 5.dp,
                top = 5.dp,
                end = 5.dp,
                bottom = 0.dp
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Fills the padded Box, so the text gets the area left after padding; for example, a
            // 100 dp wide box leaves 90 dp.
            NumberAndUnitText(
                text = text,
                modifier = Modifier.fillMaxSize(),
                style = style,
                orientation = Orientation.Vertical,
                stepSize = stepSize,
                isDigitEditMode = isDigitEditMode,
                currentSelectedDigit = currentSelectedDigit,
                highlightColor = highlightColor,
                showBackground = showBackground,
            )
        }
    } else {
        // Only orientation and padding differ from the separate-unit branch; every other argument
        // is passed through unchanged.
        NumberAndUnitText(
            text = text,
            modifier = modifier.padding(5.dp),
            orientation = Orientation.Horizontal,
            style = style,
            isDigitEditMode = isDigitEditMode,
            currentSelectedDigit = currentSelectedDigit,
            highlightColor = highlightColor,
            showBackground = showBackground,
            stepSize = stepSize,
        )
    }
}

@Preview
@Composable
fun DigitSelectionAndOperationTextVerticalPreview() {
    // Uses the default isSeparateUnit of true, so this preview shows the vertical Box branch.
    DigitSelectionAndOperationText(
        text = "123.000,000mHz",
        modifier = Modifier.size(
            width = channelMenuPrimaryEditWidth,
            height = channelMenuPrimaryItemHeight
        ),
        style = galberoTextLargeStyle
    )
}

@Preview
@Composable
fun DigitSelectionAndOperationTextHorizontalPreview() {
    // Passes isSeparateUnit = false, so this preview shows the horizontal branch with all-round
    // padding.
    DigitSelectionAndOperationText(
        text = "0.00°",
        modifier = Modifier.size(
            width = channelMenuNormalEditWidth,
            height = channelMenuNormalItemHeight
        ),
        isSeparateUnit = false,
        style = editTextStyle
    )
}
