/*
 * Stacks its element under phaseEdit, sharing phaseEdit's start edge, with its top 5 dp below
 * phaseEdit's bottom.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *<p>function:相位2编辑框生成位置
 */
internal class ContOtherConstraint27 constructor(private val phaseEdit: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        start.linkTo(phaseEdit.start)
        // Only the top is linked, so the element hangs from phaseEdit rather than being centered
        // on it.
        top.linkTo(phaseEdit.bottom, margin = 5.dp)
    }
}
