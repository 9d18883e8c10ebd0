/*
 * Puts a composable before the start edge of the referenced element, with a 5 dp gap, and centres
 * it vertically on that element.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *下降沿
 * */
internal class ContOtherConstraint16(private val trailingEdit: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The margin is the gap between this item's end and the element's start; start and end
        // swap sides in a right-to-left layout.
        scope.end.linkTo(trailingEdit.start, margin = 5.dp)
        scope.top.linkTo(trailingEdit.top)
        scope.bottom.linkTo(trailingEdit.bottom)
    }
}
