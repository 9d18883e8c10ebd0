package com.galbero.fgen.view

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * Grid lines at relative positions (0..1): horizontalData places the vertical lines along the
 * width, verticalData the horizontal lines along the height, as Ruler places its labels.
 */
@Composable
fun Grid(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    horizontalData: List<Float> = emptyList(),
    verticalData: List<Float> = emptyList()
) {
    Canvas(modifier = modifier) {
        horizontalData.forEach {
            val x = size.width * it
            drawLine(color, Offset(x, 0f), Offset(x, size.height))
        }
        verticalData.forEach {
            val y = size.height * it
            drawLine(color, Offset(0f, y), Offset(size.width, y))
        }
    }
}
