/*
 * Puts a composable just before the return time edit, ending itemSpace short of its start edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SweepConstraintSet1_8(
    val returnTimeEdit : ConstrainedLayoutReference,
    val itemSpace : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(returnTimeEdit.start, margin = itemSpace)
        // Top and bottom both link to the edit, so the item is centred vertically on it.
        scope.top.linkTo(returnTimeEdit.top)
        scope.bottom.linkTo(returnTimeEdit.bottom)
    }
}
