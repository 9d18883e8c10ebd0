/*
 * Places a composable under the referenced element, with the start edges aligned and its top 5 dp
 * below that element's bottom.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *相位
 * */
internal class ContOtherConstraint22(private val phaseEdit: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(phaseEdit.start)
        // These constraints are the same as those in ContOtherConstraint19.
        scope.top.linkTo(phaseEdit.bottom, margin = 5.dp)
    }

}
