/*
 * Aligns a layout item's end with the parent's end and puts its top 5 dp below the given
 * reference's bottom; no start or bottom link is set.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MarkSwitchAltConstraint(private val markSwitch: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(markSwitch.bottom, 5.dp)
    }

}
