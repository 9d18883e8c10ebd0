/*
 * Places a layout child directly below amplEdit, aligned with its start edge and 16 dp under its
 * bottom edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentConstraint64(
    val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        start.linkTo(amplEdit.start)
        top.linkTo(amplEdit.bottom, 16.dp)
    }
}
