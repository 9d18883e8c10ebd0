/*
 * Ends the constrained element 5 dp before the skew time edit's start edge; linking its top and
 * bottom to the edit's centers it vertically alongside.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SkewTimeEditSideAndVerticalConstraint(
    private val skewTimeEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(skewTimeEdit.start, 5.dp)
        scope.top.linkTo(skewTimeEdit.top)
        scope.bottom.linkTo(skewTimeEdit.bottom)
    }
}
