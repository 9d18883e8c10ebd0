/*
 * Places a composable directly below the given spinner reference, sharing its start edge, with a
 * vertical gap of itemSpace; its end and bottom stay free.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SweepConstraintSet1_15(
    val sourceTypeSpinner : ConstrainedLayoutReference,
    val itemSpace : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(sourceTypeSpinner.start)
        scope.top.linkTo(sourceTypeSpinner.bottom, margin = itemSpace)
    }
}
