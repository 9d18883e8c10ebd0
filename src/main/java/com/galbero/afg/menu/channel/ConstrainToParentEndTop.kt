/*
 * A stateless singleton pins an item to the parent's top-end corner with zero margins, leaving its
 * start and bottom edges unconstrained.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

/**********************************************************
 * 顶着父组件顶部靠右对齐
 **********************************************************/
internal object ConstrainToParentEndTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        end.linkTo(scope.parent.end)
        top.linkTo(scope.parent.top)
    }
}
