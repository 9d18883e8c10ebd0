/*
 * Stacks an element under amplEdit: the start edges line up, and the top sits itemSpace below
 * amplEdit's bottom; end and bottom are left free.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ContOther2AmplBelowLink(
    private val amplEdit: ConstrainedLayoutReference,
    private val itemSpace:Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(amplEdit.start)
        p1.top.linkTo(amplEdit.bottom, margin = itemSpace)
    }
}
