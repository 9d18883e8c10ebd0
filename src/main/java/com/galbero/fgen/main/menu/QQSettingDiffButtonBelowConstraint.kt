/*
 * Stacks the constrained element under the diff button, with its start edge aligned to the
 * button's start and its top 10 dp below the button's bottom.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingDiffButtonBelowConstraint(
    private val diffButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(diffButton.start)
        scope.top.linkTo(diffButton.bottom, 10.dp)
    }
}
