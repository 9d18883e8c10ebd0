/*
 * Takes its horizontal anchor from sourceSpinner and its vertical anchor from edgeTimeEdit. The
 * start aligns with the spinner's start, and the top sits under edgeTimeEdit's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainSourceSpinnerStartAndEdgeTimeBottom constructor(
    private val sourceSpinner: ConstrainedLayoutReference,
    private val edgeTimeEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(sourceSpinner.start, 0.dp, 0.dp)
        // With an itemSpace of 12.dp, the gap is 9.dp.
        constrain.top.linkTo(edgeTimeEdit.bottom, itemSpace - 3.dp, 0.dp)
    }
}
