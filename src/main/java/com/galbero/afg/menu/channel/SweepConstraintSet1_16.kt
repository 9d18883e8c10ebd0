/*
 * Puts a composable just before the step edit, ending itemSpace short of that edit's start edge,
 * and vertically centred on the same row.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SweepConstraintSet1_16(
    val stepEdit : ConstrainedLayoutReference,
    val itemSpace : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(stepEdit.start, margin = itemSpace)
        // Linking both top and bottom to the edit centres the item vertically on it.
        scope.top.linkTo(stepEdit.top)
        scope.bottom.linkTo(stepEdit.bottom)
    }
}
