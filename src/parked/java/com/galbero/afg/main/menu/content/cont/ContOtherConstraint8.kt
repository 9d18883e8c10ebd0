/*
 * Places its element on phaseEdit's row, with its end 5 dp before phaseEdit's start, so that it
 * sits just ahead of phaseEdit.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *<p>function:谐波相位编辑框生成位置
 */
internal class ContOtherConstraint8 constructor(private val phaseEdit: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        end.linkTo(phaseEdit.start, margin = 5.dp)
        // Top and bottom both link to phaseEdit, which centers the element vertically on it.
        top.linkTo(phaseEdit.top)
        bottom.linkTo(phaseEdit.bottom)
    }
}
