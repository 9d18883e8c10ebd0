/*
 * Stacks the constrained element under the impled spinner: the start edges line up, and the
 * element's top sits 10 dp below the spinner's bottom edge.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingImpledSpinnerBelowAltConstraint(
    private val impledSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(impledSpinner.start)
        scope.top.linkTo(impledSpinner.bottom, 10.dp)
    }
}
