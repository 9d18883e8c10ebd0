/*
 * Pins a widget to the parent's top-start corner; being a singleton, it can be passed wherever a
 * ConstrainScope block is expected.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentStartTopConstraint : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            /**
             * 顶部和起始位置对齐父容器
             */
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
