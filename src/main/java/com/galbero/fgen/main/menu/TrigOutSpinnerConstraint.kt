/*
 * Places a layout item 5 dp before the given reference's start edge, with its top and bottom both
 * tied to the reference so it is vertically centred on it.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TrigOutSpinnerConstraint(private val trigOutSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(trigOutSpinner.start, 5.dp)
        scope.top.linkTo(trigOutSpinner.top)
        scope.bottom.linkTo(trigOutSpinner.bottom)
    }

}
