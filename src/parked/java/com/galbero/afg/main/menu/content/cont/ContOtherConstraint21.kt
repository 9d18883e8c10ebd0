/*
 * Puts a composable before the start edge of the referenced element, with a 5 dp gap, and centres
 * it vertically on that element.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *User
 * */
internal class ContOtherConstraint21(private val userEdit: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(userEdit.start, margin = 5.dp)
        scope.top.linkTo(userEdit.top)
        // Both vertical links point at the same element, so the item sits centred on it.
        scope.bottom.linkTo(userEdit.bottom)
    }

}
