/*
 * Puts the constrained element in the parent's top-end corner; it holds no state, so a single
 * object serves every use.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEdgesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
