/*
 * Pins a composable to its parent's top-start corner with no margins. One shared object instance
 * serves every caller.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.constraintlayout.compose.ConstrainScope

object ParentStartTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
