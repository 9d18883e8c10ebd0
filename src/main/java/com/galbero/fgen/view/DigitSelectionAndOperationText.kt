/*
 * Shows a value string through NumberAndUnitText, picking one of three layouts from two flags.
 * isSeparateUnit chooses between a Box-wrapped layout that stretches to fill the caller's area and
 * a direct call on the padded modifier. Inside the Box, isUnitSmall chooses between horizontal and
 * vertical orientation. Each layout also uses its own padding. Two previews render the vertical
 * layout and the layout without a separate unit.
 */
package com.galbero.fgen.view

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

import com.galbero.fgen.main.theme.editTextStyle
import com.galbero.fgen.main.theme.galberoTextLargeStyle
import com.galbero.fgen.main.theme.textColor

/**
 * currentSelectedDigit and highlightColor are passed through unchanged. unitTextColor only reaches
 * the small-unit layout.
 */
@Composable
fun DigitSelectionAndOperationText(
    text: String,
    modifier: Modifier = Modifier,
    stepSize: TextUnit = 1.sp,
    showBackground: Boolean = false,
    isSeparateUnit: Boolean = true,
    style: TextStyle = LocalTextStyle.current,
    unitTextColor: Color = textColor,
    isDigitEditMode: Boolean = false,
    currentSelectedDigit: Int = 0,
    highlightColor: Color = Color.Transparent,
    isUnitSmall: Boolean = false
) {
    // When false, isUnitSmall is ignored and the third layout is always used.
    if (isSeparateUnit) {
        if (isUnitSmall) {
            // Padding is start 5, top 6, end 3, bottom 3, so the text sits slightly lower than in
            // the vertical layout.
            Box(modifier.padding(5.dp,6.dp,3.dp,3.dp), contentAlignment = Alignment.TopStart) {
                // Arguments after text are positional here, and they end with a literal true.
                NumberAndUnitText(
                    text = text,
                    Modifier.fillMaxSize(),
                    Orientation.Horizontal,
                    stepSize,
                    style,
                    unitTextColor,
                    isDigitEditMode,
                    currentSelectedDigit,
                    highlightColor,
                    showBackground,
                    true
                )
            }
        } else {
            // No bottom padding is applied, so the vertical layout can use the full height the
            // caller gives.
            Box(modifier.padding(5.dp,5.dp,5.dp,0.dp), contentAlignment = Alignment.TopStart) {
                // The unit text color is left at NumberAndUnitText's default here
                NumberAndUnitText(
                    text = text,
                    Modifier.fillMaxSize(),
                    Orientation.Vertical,
                    stepSize,
                    style,
                    isDigitEditMode = isDigitEditMode,
                    selectedDigit = currentSelectedDigit,
                    highlightColor = highlightColor,
                    showBackground = showBackground,
                    isUnitSmall = true
                )
            }
        }

    } else {
        // No Box is used here, so the caller's size modifier is padded and passed straight on, and
        // isUnitSmall is fixed to false.
        NumberAndUnitText(
            text = text,
            modifier.padding(5.dp),
            Orientation.Horizontal,
            stepSize,
            style,
            isDigitEditMode = isDigitEditMode,
            selectedDigit = currentSelectedDigit,
            highlightColor = highlightColor,
            showBackground = showBackground,
            isUnitSmall = false
        )
    }

}

@Preview(device = "spec:shape=Normal,width=690,height=256")
@Composable
fun DigitSelectionAndOperationTextVerticalPreview() {
    // Default flags (separate unit, not small) send this preview through the vertical layout.
    DigitSelectionAndOperationText(
        text = "123.000,000mHz",
        Modifier.size(450.dp, 96.dp),
        style = galberoTextLargeStyle
    )
}

@Preview(device = "spec:shape=Normal,width=690,height=256")
@Composable
fun DigitSelectionAndOperationTextHorizontalPreview() {
    // isSeparateUnit = false sends this preview through the unboxed horizontal layout.
    DigitSelectionAndOperationText(
        text = "0.00°",
        Modifier.size(120.dp, 45.dp),
        isSeparateUnit = false,
        style = editTextStyle
    )
}
