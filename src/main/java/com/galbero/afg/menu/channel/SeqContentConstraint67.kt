/*
 * Places a layout child under arbFilterSpinner, aligned with the spinner's start edge and 10 dp
 * below its bottom edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentConstraint67(
    val arbFilterSpinner: ConstrainedLayoutReference,
) :
    (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        start.linkTo(arbFilterSpinner.start)
        top.linkTo(arbFilterSpinner.bottom, 10.dp)

    }
}
