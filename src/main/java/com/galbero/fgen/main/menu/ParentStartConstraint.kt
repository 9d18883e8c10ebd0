/*
 * Places the constrained element 95 dp in from the parent's start edge, with its top flush with
 * the parent's top edge.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ParentStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 95.dp)
        scope.top.linkTo(scope.parent.top)
    }
}
