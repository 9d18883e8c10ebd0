/*
 * Stacks a composable under the return time edit, sharing its start edge, with a vertical gap of
 * itemSpace and no other constraints.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SweepConstraintSet1_9(
    val returnTimeEdit : ConstrainedLayoutReference,
    val itemSpace : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(returnTimeEdit.start)
        scope.top.linkTo(returnTimeEdit.bottom, margin = itemSpace)
    }
}
