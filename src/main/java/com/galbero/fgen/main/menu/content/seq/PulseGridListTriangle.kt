/*
 * Draws a small filled right triangle, built in a reused Path, over the lower-right half of a 10
 * dp square at the canvas origin.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class PulseGridListTriangle(
    private val path: Path,
    private val triangleBg: Color
) : ((DrawScope) -> Unit) {
    override fun invoke(canvas: DrawScope) {
        path.apply {
            // Clears the previous draw's segments, so the triangles do not pile up in the path.
            reset()
            // At density 2, 10 dp is 20 px, which gives the corners (0,20), (20,20) and (20,0).
            val size = 10.dp
            moveTo(0f, with(canvas) { size.toPx() })
            lineTo(with(canvas) { size.toPx() }, with(canvas) { size.toPx() })
            lineTo(with(canvas) { size.toPx() }, 0f)
            close()
            canvas.drawPath(path = this, color = triangleBg)
        }
    }
}
