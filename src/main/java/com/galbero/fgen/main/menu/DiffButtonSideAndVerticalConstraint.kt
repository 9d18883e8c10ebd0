/*
 * Places the constrained element 5 dp before the diff button's start edge and ties its top and
 * bottom to the button's, so it sits vertically centered beside it.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DiffButtonSideAndVerticalConstraint(
    private val diffButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(diffButton.start, 5.dp)
        scope.top.linkTo(diffButton.top)
        scope.bottom.linkTo(diffButton.bottom)
    }
}
