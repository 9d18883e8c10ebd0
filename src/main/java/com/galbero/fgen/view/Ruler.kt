/*
 * Draws text labels on a Canvas, each placed at a fraction of the ruler's long axis and centred
 * across the short axis, over a black rectangle that fits the text. Ruler picks the vertical or
 * horizontal helper from the orientation. Each helper measures its label, computes its top-left
 * corner, then paints the rectangle and the text there.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview

@Composable

fun Ruler(
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Horizontal,
    textStyle: TextStyle = TextStyle(),
    data: List<Pair<Float, String>> = emptyList()
) {

    // Remembered so the same measurer and its layout cache outlive recompositions; labels are
    // still measured on every draw.
    val measurer = rememberTextMeasurer()
    Canvas(modifier = modifier) {
        // Orientation has only Vertical and Horizontal, so the else branch is the horizontal case.
        when(orientation){
            Orientation.Vertical -> {
                data.forEach {
                    drawVerticalText(this, it, size, measurer, textStyle)
                }
            }
            else -> {
                data.forEach {
                    drawHorizontalText(this, it, size, measurer, textStyle)
                }
            }
        }
    }
}

// Draws a label centred across the ruler's width, at a relative position (0..1) along its height.
private fun drawVerticalText(
    drawScope: DrawScope,
    pair: Pair<Float, String>,
    size: Size,
    textMeasurer: TextMeasurer,
    textStyle: TextStyle
) {
    // A fraction of 0.5 on a 200px-tall canvas gives 100px; fractions outside 0..1 are not
    // clamped.
    val markPosition = size.height * pair.first
    val textLayoutResult = textMeasurer.measure(pair.second, textStyle)

    // With width 100, text 40x15 and mark 100: x = (100-40)/2 = 30, and y = 100 - 15/2 = 93,
    // because the Int height halves by integer division.
    val topLeft = Offset(
        (size.width - textLayoutResult.size.width) / 2,
        markPosition - textLayoutResult.size.height / 2
    )
    // The rectangle is drawn before the text, otherwise it would paint over the label.
    drawScope.drawRect(
        Color.Black,
        topLeft,
        Size(textLayoutResult.size.width.toFloat(), textLayoutResult.size.height.toFloat())
    )
    drawScope.drawText(textLayoutResult, topLeft = topLeft)
}


// Draws a label centred across the ruler's height, at a relative position (0..1) along its width.
private fun drawHorizontalText(
    drawScope: DrawScope,
    pair: Pair<Float, String>,
    size: Size,
    textMeasurer: TextMeasurer,
    textStyle: TextStyle
) {
    val markPosition = size.width * pair.first
    val textLayoutResult = textMeasurer.measure(pair.second, textStyle)

    // The Int width is halved by integer division, so a 41px label shifts 20px, not 20.5px.
    val topLeft = Offset(
        markPosition - textLayoutResult.size.width / 2,
        (size.height - textLayoutResult.size.height) / 2
    )
    drawScope.drawRect(
        Color.Black,
        topLeft,
        Size(textLayoutResult.size.width.toFloat(), textLayoutResult.size.height.toFloat())
    )
    drawScope.drawText(textLayoutResult, topLeft = topLeft)
}

@Preview
@Composable
fun RulerHorizontalPreview() {
    // Five labels at evenly spaced fractions from 0.1 to 0.9, using the default horizontal
    // orientation.
    Ruler(
        data = listOf(
            Pair(0.1f, "aa"),
            Pair(0.3f, "bb"),
            Pair(0.5f, "cc"),
            Pair(0.7f, "dd"),
            Pair(0.9f, "ee")
        )
    )
}

@Preview
@Composable
fun RulerVerticalPreview() {
    Ruler(
        orientation = Orientation.Vertical,
        data = listOf(
            Pair(0.1f, "aa"),
            Pair(0.3f, "bb"),
            Pair(0.5f, "cc"),
            Pair(0.7f, "dd"),
            Pair(0.9f, "ee")
        )
    )
}
