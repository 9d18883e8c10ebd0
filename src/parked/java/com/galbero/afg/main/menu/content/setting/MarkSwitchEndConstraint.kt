/*
 * Supplies a constraint block that places an element 5 dp before the switch reference's start,
 * with top and bottom linked to the switch so both share one row.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MarkSwitchEndConstraint(private val markSwitch:ConstrainedLayoutReference) : (ConstrainScope)->Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(markSwitch.start, 5.dp)
        constrain.top.linkTo(markSwitch.top, 0.dp)
        constrain.bottom.linkTo(markSwitch.bottom, 0.dp)
    }
}
