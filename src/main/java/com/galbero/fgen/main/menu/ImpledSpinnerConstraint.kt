/*
 * Sets a layout item 5 dp to the start side of the given reference and, by tying both its top and
 * bottom to that reference, centres it vertically.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ImpledSpinnerConstraint(private val impledSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(impledSpinner.start, 5.dp)
        scope.top.linkTo(impledSpinner.top)
        scope.bottom.linkTo(impledSpinner.bottom)
    }

}
