/*
 * Places an item left of waveformDiagram, with its end itemSpace dp before the diagram's start.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**********************************************************
 * 位于曲线简图左侧，底部对齐
 **********************************************************/
internal class ConstrainWaveformDiagramEnd(
    private val waveformDiagram: ConstrainedLayoutReference,
    private val itemSpace: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        end.linkTo(waveformDiagram.start, margin = itemSpace.dp)
        // Only the bottom edge is linked, so the bottoms line up and the item's top stays free
        // whatever its height.
        bottom.linkTo(waveformDiagram.bottom)
    }
}
