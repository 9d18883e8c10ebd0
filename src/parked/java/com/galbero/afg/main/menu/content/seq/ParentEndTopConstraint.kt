/*
 * Pins a widget to the parent's top-end corner, and because it is an object the same instance
 * serves as any ConstrainScope block.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEndTopConstraint : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            /**
             * 顶部和终止位置对齐父容器
             */
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
