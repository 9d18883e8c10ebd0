/*
 * Places a widget flush with the parent's start edge and itemSpace below the bottom of the given
 * edge time title reference, so it stacks under that title.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowEdgeTimeTitle(
    private val edgeTimeTitle: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(parent.start)
            top.linkTo(edgeTimeTitle.bottom, margin = itemSpace)
        }
    }
}
