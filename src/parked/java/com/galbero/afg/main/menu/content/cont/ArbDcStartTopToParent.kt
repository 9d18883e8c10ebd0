/*
 * Pins an element's start and top edges to the parent, which anchors it in the top start corner.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 起始与顶部对齐父布局
 */
internal object ArbDcStartTopToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
