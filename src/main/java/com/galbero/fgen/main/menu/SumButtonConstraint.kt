/*
 * Sets a layout item's end 5 dp before the given reference's start, and links both its top and
 * bottom to the reference so it is vertically centred on it.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SumButtonConstraint(private val sumButton: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(sumButton.start, 5.dp)
        scope.top.linkTo(sumButton.top)
        scope.bottom.linkTo(sumButton.bottom)
    }

}
