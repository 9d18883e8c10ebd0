/*
 * Places a composable before filterSpinner, with its end itemSpace short of the spinner's start.
 * Tying its top and bottom to the spinner's top and bottom centres it vertically against that
 * spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainFilterSpinnerEndAndEdges constructor(
    private val filterSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(filterSpinner.start, itemSpace, 0.dp)
        constrain.top.linkTo(filterSpinner.top, 0.dp, 0.dp)
        constrain.bottom.linkTo(filterSpinner.bottom, 0.dp, 0.dp)
    }
}
