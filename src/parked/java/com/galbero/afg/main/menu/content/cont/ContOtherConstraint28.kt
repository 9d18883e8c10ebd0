/*
 * Puts its element on harmPhaseEdit's row, ending 5 dp before harmPhaseEdit's start edge, the same
 * pattern as ContOtherConstraint26.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *<p>function: 谐波2相位编辑框生成位置
 */
internal class ContOtherConstraint28 constructor(private val harmPhaseEdit: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        end.linkTo(harmPhaseEdit.start, margin = 5.dp)
        // The paired top and bottom links keep it vertically centered on harmPhaseEdit.
        top.linkTo(harmPhaseEdit.top)
        bottom.linkTo(harmPhaseEdit.bottom)
    }
}
