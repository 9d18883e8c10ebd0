/*
 * Links a composable's start and top edges to the parent's, placing it at the parent's top-left
 * origin.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.constraintlayout.compose.ConstrainScope

object BurstInfiniteAtParentOrigin : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
