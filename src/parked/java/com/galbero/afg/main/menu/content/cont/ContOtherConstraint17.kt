/*
 * Places a composable under the referenced element, with the start edges aligned and its top 4 dp
 * below that element's bottom.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *相位
 * */
internal class ContOtherConstraint17(private val phaseEdit: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(phaseEdit.start)
        // ContOtherConstraint19 and ContOtherConstraint22 make the same placement with a 5 dp gap
        // instead of 4 dp.
        scope.top.linkTo(phaseEdit.bottom, margin = 4.dp)
    }

}
