/*
 * Pins a composable to its parent's bottom-end corner with no margins. Being an object, one shared
 * instance serves every use.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.constraintlayout.compose.ConstrainScope

object ParentEndBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
