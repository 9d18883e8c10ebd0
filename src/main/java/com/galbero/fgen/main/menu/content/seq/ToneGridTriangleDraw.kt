/*
 * Fills a small right triangle in the top-left 10dp square of the drawing area, using a reused
 * Path.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class ToneGridTriangleDraw(private val path: Path, private val triangleBg: Color) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        // The Path is reused across draws, so it is cleared first or old segments would pile up.
        path.reset()
        with(canvas) {
            // Corners at (0,10dp), (10dp,10dp) and (10dp,0); because y grows downward, the right
            // angle sits at bottom-right.
            path.moveTo(0f, 10.dp.toPx())
            path.lineTo(10.dp.toPx(), 10.dp.toPx())
            path.lineTo(10.dp.toPx(), 0f)
        }
        path.close()

        canvas.drawPath(path, triangleBg)
    }

}
