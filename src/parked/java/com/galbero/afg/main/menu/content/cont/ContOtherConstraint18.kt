/*
 * Puts a composable before the start edge of the referenced element, with a 5 dp gap, and centres
 * it vertically on that element.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *脉宽
 * */
internal class ContOtherConstraint18(private val dutyOrWidthEdit: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(dutyOrWidthEdit.start, margin = 5.dp)
        scope.top.linkTo(dutyOrWidthEdit.top)
        // Linking the top and the bottom together keeps the item vertically centred even when its
        // height differs from the element's height.
        scope.bottom.linkTo(dutyOrWidthEdit.bottom)
    }

}
