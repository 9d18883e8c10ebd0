/*
 * Places a composable after sourceSpinner, with its start itemSpace past the spinner's end. It
 * links its top and bottom to the spinner's edges, so it centres vertically beside the spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainSourceSpinnerStartAndEdges constructor(
    private val sourceSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(sourceSpinner.end, itemSpace, 0.dp)
        constrain.top.linkTo(sourceSpinner.top, 0.dp, 0.dp)
        constrain.bottom.linkTo(sourceSpinner.bottom, 0.dp, 0.dp)
    }
}
