/*
 * Places an item itemSpace to the left of offsetEdit, top-aligned with amplEdit, so horizontal and
 * vertical placement come from different references.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentKtCreateSeqContentConstraintSet2_1_45(
    private val offsetEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val amplEdit: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // With only an end link, the item's width runs leftward from this anchor.
            end.linkTo(offsetEdit.start, itemSpace)
            top.linkTo(amplEdit.top)
        }
    }
}
