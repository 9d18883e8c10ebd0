/*
 * Keeps a composable start-aligned with the first referenced element while its bottom lines up
 * with the bottom of the second.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * phaseEdit sets the horizontal position and waveformDiagram sets the vertical one.
 */
internal class ContOtherConstraint23(
    private val phaseEdit: ConstrainedLayoutReference,
    private val waveformDiagram: ConstrainedLayoutReference
):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(phaseEdit.start)
        // There is no top link and no margin, so the item keeps its own height and sits flush
        // against that bottom edge.
        scope.bottom.linkTo(waveformDiagram.bottom)
    }

}
