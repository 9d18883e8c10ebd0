/*
 * Places a composable directly below the referenced element, with the start edges aligned and a 4
 * dp gap between that element's bottom and this item's top.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *占空比
 * */
internal class ContOtherConstraint13(private val dutyOrWidthEdit: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(dutyOrWidthEdit.start)
        // Only start and top are linked, so these links do not stretch the item's size.
        scope.top.linkTo(dutyOrWidthEdit.bottom, margin = 4.dp)
    }
}
