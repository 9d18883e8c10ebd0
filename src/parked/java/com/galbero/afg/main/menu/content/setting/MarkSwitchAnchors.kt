/*
 * Places a view flush with the parent's end edge and 5 dp below the mark switch, so it stacks
 * under the switch while staying end-aligned in the container.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class MarkSwitchAnchors(
    private val markSwitch: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(parent.end)
            top.linkTo(markSwitch.bottom, margin = 5.dp)
        }
    }
}
