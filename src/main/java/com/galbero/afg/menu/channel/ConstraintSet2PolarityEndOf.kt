/*
 * Places a composable before the polarity spinner, ending itemSpace short of the spinner's start
 * edge, and links top and bottom to the spinner so it is vertically centered beside it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintSet2PolarityEndOf(
    private val polaritySpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(polaritySpinner.start, itemSpace)
            top.linkTo(polaritySpinner.top)
            bottom.linkTo(polaritySpinner.bottom)
        }
    }
}
