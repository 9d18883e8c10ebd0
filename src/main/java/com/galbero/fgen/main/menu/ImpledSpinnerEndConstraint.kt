/*
 * Places a layout item after the given reference: its start sits 5 dp past the reference's end,
 * and the two top edges line up.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ImpledSpinnerEndConstraint(private val impledSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(impledSpinner.end, 5.dp)
        scope.top.linkTo(impledSpinner.top)
    }

}
