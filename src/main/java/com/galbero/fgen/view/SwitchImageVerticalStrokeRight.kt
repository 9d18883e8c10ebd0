/*
 * Strokes a two-segment open path 1dp wide in a fixed gray into the Path the caller supplies.
 */
package com.galbero.fgen.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Draws a corner line: along the top, then down the right side
class SwitchImageVerticalStrokeRight(private val path: Path) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Clearing before each draw keeps earlier segments from accumulating in the shared
            // path.
            path.reset()
            path.moveTo(0f, 0f)
            // The line runs 5dp right from the origin, then 4dp down, and stays unclosed, so only
            // two edges are stroked.
            path.lineTo(5.dp.toPx(), 0f)
            path.lineTo(5.dp.toPx(), 4.dp.toPx())
            drawScope.drawPath(
                path = path,
                color = Color(0xFF9FA0A0),
                style = Stroke(1.dp.toPx())
            )
        }
    }
}
