/*
 * Supplies a constraint block that stacks an element 10 dp below the switch reference, with its
 * start edge aligned to the switch's start edge.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MarkSwitchStartConstraint(private val markSwitch:ConstrainedLayoutReference) : (ConstrainScope)->Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(markSwitch.start, 0.dp)
        constrain.top.linkTo(markSwitch.bottom, 10.dp)
    }
}
