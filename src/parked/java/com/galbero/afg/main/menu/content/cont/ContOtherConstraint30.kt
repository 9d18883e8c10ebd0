/*
 * Is a stateless object rather than a class because it anchors only to the parent. It pins its
 * element to the parent's bottom-end corner.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.constraintlayout.compose.ConstrainScope

/**
 *<p>function:相位3编辑框生成位置
 */
internal object ContOtherConstraint30 : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
