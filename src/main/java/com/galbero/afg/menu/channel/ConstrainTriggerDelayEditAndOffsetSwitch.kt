/*
 * Aligns a composable's end with triggerDelayEdit's end and its top with offsetSwitch's top,
 * taking its references from two different views.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTriggerDelayEditAndOffsetSwitch constructor(
    private val triggerDelayEdit: ConstrainedLayoutReference,
    private val offsetSwitch: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Uses linkTo's default margins here, unlike the explicit 0.dp arguments on the next line.
        constrain.end.linkTo(triggerDelayEdit.end)
        constrain.top.linkTo(offsetSwitch.top, 0.dp, 0.dp)
    }
}
