/*
 * Stacks its element under harmAmpEdit, start-aligned with it and 5 dp below its bottom, matching
 * ContOtherConstraint27's column layout.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *<p>function: 谐波2幅值编辑框生成位置
 */
internal class ContOtherConstraint29 constructor(private val harmAmpEdit: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        start.linkTo(harmAmpEdit.start)
        // The 5 dp margin sets the gap between the two rows.
        top.linkTo(harmAmpEdit.bottom, margin = 5.dp)
    }
}
