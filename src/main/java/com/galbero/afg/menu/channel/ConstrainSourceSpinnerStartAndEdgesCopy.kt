/*
 * Gives the same layout as ConstrainSourceSpinnerStartAndEdges: the start sits itemSpace after
 * sourceSpinner's end, and the top and bottom are tied to the spinner's edges, centring the
 * composable beside it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainSourceSpinnerStartAndEdgesCopy constructor(
    private val sourceSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(sourceSpinner.end, itemSpace, 0.dp)
        constrain.top.linkTo(sourceSpinner.top, 0.dp, 0.dp)
        constrain.bottom.linkTo(sourceSpinner.bottom, 0.dp, 0.dp)
    }
}
