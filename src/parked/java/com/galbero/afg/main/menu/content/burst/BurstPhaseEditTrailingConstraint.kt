/*
 * A function object usable as a constrainAs block, which pins a composable's end edge just before
 * phaseEdit.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于 phaseEdit 左侧（间距 5dp），上下与其对齐
 */
internal class BurstPhaseEditTrailingConstraint(
    private val phaseEdit: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(phaseEdit.start, 5.dp)
        // Linking both top and bottom centres the element vertically on phaseEdit, unlike
        // constraints that link only the top.
        constrain.top.linkTo(phaseEdit.top)
        constrain.bottom.linkTo(phaseEdit.bottom)
    }
}
