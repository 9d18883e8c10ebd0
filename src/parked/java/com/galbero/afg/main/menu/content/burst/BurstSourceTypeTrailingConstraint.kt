/*
 * A constrain block that places a composable just before sourceTypeSpinner, with the same layout
 * as the phaseEdit trailing constraint.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于 sourceTypeSpinner 左侧（间距 5dp），上下与其对齐
 */
internal class BurstSourceTypeTrailingConstraint(
    private val sourceTypeSpinner: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(sourceTypeSpinner.start, 5.dp)
        // Linking top and bottom together centres the element vertically on the spinner, so items
        // of different heights still line up.
        constrain.top.linkTo(sourceTypeSpinner.top)
        constrain.bottom.linkTo(sourceTypeSpinner.bottom)
    }
}
