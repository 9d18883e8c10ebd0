/*
 * Puts an element on the start side of offsetEdit, itemSpace away, while taking its vertical
 * position from amplEdit rather than offsetEdit.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBeforeOffsetEdit(private val offsetEdit: ConstrainedLayoutReference,
                                         private val itemSpace: Dp,
                                         private val amplEdit: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(offsetEdit.start, margin = itemSpace)
            // The top follows amplEdit's top, so moving amplEdit moves this element even if
            // offsetEdit stays put.
            top.linkTo(amplEdit.top)
        }
    }
}
