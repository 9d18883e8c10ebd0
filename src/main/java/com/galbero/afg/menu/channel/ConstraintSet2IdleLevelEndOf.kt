/*
 * Places a composable before the idle-level spinner, its end edge itemSpace short of the spinner's
 * start edge. Linking both top and bottom to the spinner centers it vertically against that
 * spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintSet2IdleLevelEndOf(
    private val idleLevelSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(idleLevelSpinner.start, itemSpace)
            top.linkTo(idleLevelSpinner.top)
            bottom.linkTo(idleLevelSpinner.bottom)
        }
    }
}
