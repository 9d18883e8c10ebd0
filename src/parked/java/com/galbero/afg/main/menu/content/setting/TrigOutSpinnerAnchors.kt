/*
 * Anchors a view 5 dp before the trig out spinner's start; linking top and bottom to the spinner's
 * own edges centres it vertically beside the spinner.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TrigOutSpinnerAnchors(
    private val trigOutSpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(trigOutSpinner.start, margin = 5.dp)
            top.linkTo(trigOutSpinner.top)
            bottom.linkTo(trigOutSpinner.bottom)
        }
    }
}
