/*
 * Implements (ConstrainScope) -> Unit so it can be handed to a Compose ConstraintLayout as a
 * constrain block; the item's end sits 5 dp before the reference's start and the two top edges
 * align.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IdleLevelEditConstraint(private val idleLevelEdit: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(idleLevelEdit.start, 5.dp)
        scope.top.linkTo(idleLevelEdit.top)
    }

}
