/*
 * Puts a composable before the start edge of the referenced element, with a 5 dp gap, and centres
 * it vertically on that element.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *谐波次数
 * */
internal class ContOtherConstraint24(private val harmOrderEdit: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(harmOrderEdit.start, margin = 5.dp)
        scope.top.linkTo(harmOrderEdit.top)
        // Linking both top and bottom to the element centres the item vertically, with the default
        // 0.5 bias.
        scope.bottom.linkTo(harmOrderEdit.bottom)
    }
}
