/*
 * Aligns the constrained element's start with the impled spinner's start and puts its top 10 dp
 * below the spinner's bottom, so the element stacks underneath it.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingImpledSpinnerBelowConstraint(
    private val impledSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(impledSpinner.start)
        scope.top.linkTo(impledSpinner.bottom, 10.dp)
    }
}
