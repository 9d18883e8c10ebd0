/*
 * Pins a layout item to the parent's end edge and places its top 5 dp under the given reference's
 * bottom edge; start and bottom stay unconstrained.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MarkSwitchConstraint(private val markSwitch: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(markSwitch.bottom, 5.dp)
    }

}
