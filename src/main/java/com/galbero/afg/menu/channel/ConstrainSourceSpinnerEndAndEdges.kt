/*
 * Puts a composable before sourceSpinner, with its end itemSpace short of the spinner's start. Its
 * top and bottom link to the spinner's top and bottom, centring it vertically on that row.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainSourceSpinnerEndAndEdges constructor(
    private val sourceSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(sourceSpinner.start, itemSpace, 0.dp)
        constrain.top.linkTo(sourceSpinner.top, 0.dp, 0.dp)
        constrain.bottom.linkTo(sourceSpinner.bottom, 0.dp, 0.dp)
    }
}
