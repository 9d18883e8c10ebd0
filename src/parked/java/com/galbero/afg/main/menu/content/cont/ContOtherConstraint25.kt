/*
 * Places its element at the parent's end edge, on the same row as phaseEdit, whenever it is
 * invoked as a constrain block.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *<p>function: 相位1编辑框生成位置
 */
internal class ContOtherConstraint25 constructor(private val phaseEdit: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        end.linkTo(parent.end)
        // Linking both top and bottom centers the element vertically on phaseEdit.
        top.linkTo(phaseEdit.top)
        bottom.linkTo(phaseEdit.bottom)
    }
}
