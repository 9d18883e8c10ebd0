/*
 * Constraint block that places an element before the captured switch, ending itemSpace ahead of
 * the switch's start edge; its top and bottom both link to the switch, so the element is centred
 * vertically beside it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModConstraintSet2Lambda15(
    private val modAmDsscSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(modAmDsscSwitch.start, itemSpace)
        constrain.top.linkTo(modAmDsscSwitch.top)
        constrain.bottom.linkTo(modAmDsscSwitch.bottom)
    }
}
