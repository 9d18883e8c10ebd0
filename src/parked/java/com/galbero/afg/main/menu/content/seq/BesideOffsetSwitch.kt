/*
 * Puts a widget itemSpace past the end of the given offsetSwitch reference; only the tops are
 * linked, so a taller neighbour leaves the widget hanging from the shared top.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BesideOffsetSwitch(
    private val offsetSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(offsetSwitch.end, margin = itemSpace)
            top.linkTo(offsetSwitch.top)
        }
    }
}
