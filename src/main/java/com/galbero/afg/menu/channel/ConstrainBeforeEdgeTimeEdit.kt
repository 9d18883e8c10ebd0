/*
 * Puts an element on the start side of edgeTimeEdit with itemSpace between and centres it
 * vertically on that edit.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBeforeEdgeTimeEdit(private val edgeTimeEdit: ConstrainedLayoutReference,
                                           private val itemSpace: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(edgeTimeEdit.start, margin = itemSpace)
            top.linkTo(edgeTimeEdit.top)
            // With top and bottom both linked, unequal heights resolve to centring.
            bottom.linkTo(edgeTimeEdit.bottom)
        }
    }
}
