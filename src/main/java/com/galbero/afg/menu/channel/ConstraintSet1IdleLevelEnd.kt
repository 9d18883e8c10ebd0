/*
 * Positions a composable just past the idle-level spinner's end edge, itemSpace away, with both
 * top edges aligned; it can be passed wherever a ConstrainScope lambda is expected.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintSet1IdleLevelEnd(
    private val idleLevelSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(idleLevelSpinner.end, itemSpace)
            top.linkTo(idleLevelSpinner.top)
        }
    }
}
