/*
 * Puts a layout item 5 dp before the given reference's start edge, and links its top and bottom to
 * the reference's top and bottom so it is centred vertically on it.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IdleLevelSpinnerConstraint(private val idleLevelSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(idleLevelSpinner.start, 5.dp)
        scope.top.linkTo(idleLevelSpinner.top)
        scope.bottom.linkTo(idleLevelSpinner.bottom)
    }

}
