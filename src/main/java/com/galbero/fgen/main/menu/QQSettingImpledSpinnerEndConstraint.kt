/*
 * Starts the constrained element 5 dp after the impled spinner's end edge with the tops aligned;
 * only the top is linked, so the element is top-aligned rather than centred.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingImpledSpinnerEndConstraint(
    private val impledSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(impledSpinner.end, 5.dp)
        scope.top.linkTo(impledSpinner.top)
    }
}
