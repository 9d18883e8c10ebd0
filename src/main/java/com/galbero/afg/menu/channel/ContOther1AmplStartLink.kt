/*
 * Pins an element's start to amplEdit's start and its top a fixed 16 dp below amplEdit's bottom,
 * so both share a left edge.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class ContOther1AmplStartLink(
    private val amplEdit: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(amplEdit.start)
        p1.top.linkTo(amplEdit.bottom, margin = 16.dp)
    }
}
