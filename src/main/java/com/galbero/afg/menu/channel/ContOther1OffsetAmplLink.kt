/*
 * Puts an element to the left of offsetEdit, with its end itemSpace before offsetEdit's start, and
 * aligns its top with amplEdit's top rather than offsetEdit's.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ContOther1OffsetAmplLink(
    private val offsetEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val amplEdit: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(offsetEdit.start, margin = itemSpace)
        p1.top.linkTo(amplEdit.top)
    }
}
