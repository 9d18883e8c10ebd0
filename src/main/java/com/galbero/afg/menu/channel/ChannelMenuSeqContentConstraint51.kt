/*
 * Puts a composable before the offset edit, itemSpace away, and aligns its top with the amplitude
 * edit's top; only end and top are linked, so its size stays wrapped.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentConstraint51(
    private val offsetEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(offsetEdit.start, margin = itemSpace)
        scope.top.linkTo(amplEdit.top)
    }
}
