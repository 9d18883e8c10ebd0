/*
 * Puts a composable before the start edge of the referenced element, with a 5 dp gap, and centres
 * it vertically on that element.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *ARB波
 * */
internal class ContOtherConstraint20(private val arbWaveName: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(arbWaveName.start, margin = 5.dp)
        scope.top.linkTo(arbWaveName.top)
        // The top and bottom links together centre the item vertically on the element, using the
        // default bias.
        scope.bottom.linkTo(arbWaveName.bottom)
    }
}
