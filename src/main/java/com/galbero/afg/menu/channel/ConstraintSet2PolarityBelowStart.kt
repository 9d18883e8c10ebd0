/*
 * Places a composable under the polarity spinner, itemSpace below its bottom edge and sharing its
 * start edge; only start and top are linked, so the size stays wrap-content.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintSet2PolarityBelowStart(
    private val polaritySpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(polaritySpinner.start)
            top.linkTo(polaritySpinner.bottom, itemSpace)
        }
    }
}
