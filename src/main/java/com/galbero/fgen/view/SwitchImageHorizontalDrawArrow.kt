/*
 * Fills an arrow-tip shape in the given on-state color, rebuilding the path passed in on every
 * draw.
 */
package com.galbero.fgen.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class SwitchImageHorizontalDrawArrow(private val path: Path, private val stateOnColor: Color) :
    (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Clearing first keeps an earlier draw's segments from piling up in the reused path.
            path.reset()
            path.moveTo(0f, 13.dp.toPx())
            path.lineTo(13.dp.toPx(), 13.dp.toPx())
            // Rounds the corner at (15dp, 13dp): the curve runs from (13dp, 13dp) to (15dp, 11dp).
            path.quadraticBezierTo(
                15.dp.toPx(),
                13.dp.toPx(),
                15.dp.toPx(),
                11.dp.toPx()
            )
            path.lineTo(15.dp.toPx(), 0f)
            // Closing draws the diagonal from (15dp, 0) back to (0, 13dp).
            path.close()
            drawScope.drawPath(
                path = path,
                color = stateOnColor
            )
        }
    }
}
