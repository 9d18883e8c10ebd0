/*
 * Places a composable just before offsetEdit and level with amplEdit, taking its horizontal anchor
 * from one reference and its vertical anchor from the other.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentAmplEditConstraint(
    private val offsetEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The itemSpace margin keeps a gap between this end and offsetEdit's start.
        scope.end.linkTo(offsetEdit.start, itemSpace)
        scope.top.linkTo(amplEdit.top)
    }
}
