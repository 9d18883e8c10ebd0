/*
 * A stateless singleton pins an item to the parent's bottom-end corner with zero margins. Being an
 * object, one instance serves every call.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

/**********************************************************
 * 顶着父组件底部靠右对齐
 **********************************************************/
internal object ConstrainToParentEndBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        end.linkTo(scope.parent.end)
        bottom.linkTo(scope.parent.bottom)
    }
}
