/*
 * Places a composable itemSpace before filterSpinner's start and centers it vertically on the
 * spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentFilterSpinnerConstraint(
    private val filterSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(filterSpinner.start, itemSpace)
        scope.top.linkTo(filterSpinner.top)
        // Linking both the top and the bottom to the spinner without changing the height centers
        // the composable between those two edges.
        scope.bottom.linkTo(filterSpinner.bottom)
    }
}
