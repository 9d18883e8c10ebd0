/*
 * Anchors a view 5 dp before the idle level spinner's start; tying its top and bottom to the
 * spinner's top and bottom centres it vertically on the spinner.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IdleLevelSpinnerAnchors(
    private val idleLevelSpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(idleLevelSpinner.start, margin = 5.dp)
            top.linkTo(idleLevelSpinner.top)
            bottom.linkTo(idleLevelSpinner.bottom)
        }
    }
}
