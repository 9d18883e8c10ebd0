/*
 * Puts a widget itemSpace past the end of the given amplSwitch reference with tops aligned, like
 * the inline block AdvArbContentConstraintSet uses for amplEdit.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BesideAmplSwitch(
    private val amplSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(amplSwitch.end, margin = itemSpace)
            top.linkTo(amplSwitch.top)
        }
    }
}
