/*
 * Pins an element's end and bottom edges to the parent, which puts it in the parent's bottom end
 * corner.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 结束与底部对齐父布局
 */
internal object ArbDcEndBottomToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
