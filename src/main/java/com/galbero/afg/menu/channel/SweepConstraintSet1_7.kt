/*
 * Stacks a composable under the time edit, sharing its start edge, with a vertical gap of
 * itemSpace and no other constraints.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SweepConstraintSet1_7(
    val timeEdit : ConstrainedLayoutReference,
    val itemSpace : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(timeEdit.start)
        scope.top.linkTo(timeEdit.bottom, margin = itemSpace)
    }
}
