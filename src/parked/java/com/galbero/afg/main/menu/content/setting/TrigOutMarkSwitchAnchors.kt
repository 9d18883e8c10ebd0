/*
 * Puts a view in the trig out spinner's column, its start matched to the spinner's start, and
 * centres it vertically on the mark switch by linking top and bottom.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TrigOutMarkSwitchAnchors(
    private val trigOutSpinner: ConstrainedLayoutReference,
    private val markSwitch: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            start.linkTo(trigOutSpinner.start)
            top.linkTo(markSwitch.top)
            bottom.linkTo(markSwitch.bottom)
        }
    }
}
