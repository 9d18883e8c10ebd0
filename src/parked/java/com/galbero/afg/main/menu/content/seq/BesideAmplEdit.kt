/*
 * Puts a widget itemSpace past the end of the given amplEdit reference with tops aligned;
 * AdvArbContentConstraintSet writes the same rule inline for offsetSwitch.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BesideAmplEdit(
    private val amplEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(amplEdit.end, margin = itemSpace)
            top.linkTo(amplEdit.top)
        }
    }
}
