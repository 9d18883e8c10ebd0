/*
 * Places a composable below the referenced element, with the end edges aligned and a 4 dp gap
 * under that element's bottom.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *上升沿
 * */
internal class ContOtherConstraint15(private val leadingEdit: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Aligning ends rather than starts keeps a narrower item flush with the element's end
        // edge.
        scope.end.linkTo(leadingEdit.end)
        scope.top.linkTo(leadingEdit.bottom, margin = 4.dp)
    }

}
