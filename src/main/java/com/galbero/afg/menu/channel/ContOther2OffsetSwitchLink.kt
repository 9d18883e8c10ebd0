/*
 * Indents an element 30 dp past offsetSwitch's start edge and centres it vertically on phaseEdit,
 * so the x position comes from one reference and the y position from another.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class ContOther2OffsetSwitchLink(
    private val offsetSwitch: ConstrainedLayoutReference,
    private val phaseEdit: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(offsetSwitch.start, margin = 30.dp)
        p1.top.linkTo(phaseEdit.top)
        p1.bottom.linkTo(phaseEdit.bottom)
    }
}
