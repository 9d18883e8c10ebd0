/*
 * Puts a composable just before the time edit, ending itemSpace short of its start edge, and
 * vertically centred on that edit's row.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SweepConstraintSet1_6(
    val timeEdit : ConstrainedLayoutReference,
    val itemSpace : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(timeEdit.start, margin = itemSpace)
        scope.top.linkTo(timeEdit.top)
        scope.bottom.linkTo(timeEdit.bottom)
    }
}
