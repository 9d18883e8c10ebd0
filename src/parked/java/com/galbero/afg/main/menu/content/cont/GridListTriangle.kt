/*
 * Draws a filled right triangle in the top-left 10 dp square. It reuses one Path that is reset
 * before each draw, so earlier outlines don't accumulate.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class GridListTriangle(
    private val path: Path,
    private val triangleBg: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        path.run {
            reset()
            // The vertices are (0, 10dp), (10dp, 10dp) and (10dp, 0). At density 2 these are (0,
            // 20), (20, 20) and (20, 0) px, which puts the right angle at the bottom right.
            moveTo(0f, drawScope.run { 10.dp.toPx() })
            lineTo(
                drawScope.run { 10.dp.toPx() },
                drawScope.run { 10.dp.toPx() })
            lineTo(drawScope.run { 10.dp.toPx() }, 0f)
            close()
            drawScope.drawPath(path, triangleBg)
        }
    }
}
