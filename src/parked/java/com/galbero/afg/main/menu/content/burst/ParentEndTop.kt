/*
 * Pins a composable to its parent's top-end corner with no margins. One shared object instance
 * serves every caller.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.constraintlayout.compose.ConstrainScope

object ParentEndTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
