/*
 * Puts a composable just before the start edge of the referenced element, with a 5 dp gap, and
 * centres it vertically on that element.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ContOtherConstraint14(private val leadingEdit: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(leadingEdit.start, margin = 5.dp)
        // Because top and bottom are both linked to the same element, the default 0.5 bias centres
        // the item vertically on it.
        scope.top.linkTo(leadingEdit.top)
        scope.bottom.linkTo(leadingEdit.bottom)
    }

}
