/*
 * Places a composable before edgeTimeEdit, with its end itemSpace short of that view's start. Its
 * top and bottom link to edgeTimeEdit's top and bottom, which centres it vertically on that view.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainEdgeTimeEditEndAndEdges constructor(
    private val edgeTimeEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(edgeTimeEdit.start, itemSpace, 0.dp)
        constrain.top.linkTo(edgeTimeEdit.top, 0.dp, 0.dp)
        constrain.bottom.linkTo(edgeTimeEdit.bottom, 0.dp, 0.dp)
    }
}
