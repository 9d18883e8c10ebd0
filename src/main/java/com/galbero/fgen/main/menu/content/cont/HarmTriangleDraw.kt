/*
 * Fills a right triangle with triangleBg at (0,10dp), (10dp,10dp) and (10dp,0), so its right angle
 * is at the bottom-right of a 10dp square.
 */
package com.galbero.fgen.main.menu.content.cont

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

//三角形绘制
class HarmTriangleDraw(
    private val path: Path,
    private val triangleBg: Color
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        with(canvas) {
            path.run {
                // The shared Path is reset on each draw so that earlier contours do not pile up.
                reset()
                moveTo(0f, 10.dp.toPx())
                lineTo(10.dp.toPx(), 10.dp.toPx())
                lineTo(10.dp.toPx(), 0f)
                close()
            }
            drawPath(path, triangleBg)
        }
    }
}
