/*
 * Draws one straight line, dashed by default with 10-unit dashes and gaps, through the middle of
 * the area the modifier gives the Canvas, running across or down. The stroke is as thick as that
 * area's cross size. Passing a null pathEffect gives a solid line. Two previews show each
 * orientation.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun Line(
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Vertical,
    color: Color = Color.Green,
    pathEffect: PathEffect? = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
) {
    Canvas(modifier) {
        when (orientation) {
            Orientation.Horizontal -> {
                // The stroke width is the full height, so a 4 dp tall canvas gives a 4 dp thick
                // band centered at y = 2 dp.
                drawLine(
                    color = color,
                    start = Offset(0f, size.height / 2),
                    end = Offset(size.width, size.height / 2),
                    strokeWidth = size.height / 1,
                    pathEffect = pathEffect,
                )
            }

            Orientation.Vertical -> {
                // Here the line is centered at x = width / 2, so the modifier's width sets the
                // thickness.
                drawLine(
                    color = color,
                    start = Offset(size.width / 2, 0f),
                    end = Offset(size.width / 2, size.height),
                    strokeWidth = size.width / 1,
                    pathEffect = pathEffect,
                )
            }
        }

    }
}

@Preview
@Composable
fun LineHorizontalPreview() {
    Line(
        orientation = Orientation.Horizontal
    )
}

@Preview
@Composable
fun LineVerticalPreview() {
    Line(
        orientation = Orientation.Vertical
    )
}
