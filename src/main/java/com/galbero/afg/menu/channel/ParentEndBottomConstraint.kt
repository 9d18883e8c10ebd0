/*
 * Pins a widget to the parent's end and bottom corner; only these two edges are constrained, so
 * its size is left unchanged.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

/** 跟随父组件尾部和底部排列。 */
internal object ParentEndBottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
