/*
 * Is a stateless object that anchors its element to the parent's top-end corner. It needs no
 * reference, so a single shared instance suffices.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.constraintlayout.compose.ConstrainScope

/**
 *<p>function:相位4编辑框生成位置
 */
internal object ContOtherConstraint31 : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
    }
}
