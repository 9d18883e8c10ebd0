/*
 * Ends the constrained element 5 dp before the idle level spinner's start edge; its top and bottom
 * are both linked to the spinner, so the element sits vertically centred beside it.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingIdleLevelSpinnerConstraint(
    private val idleLevelSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(idleLevelSpinner.start, 5.dp)
        scope.top.linkTo(idleLevelSpinner.top)
        scope.bottom.linkTo(idleLevelSpinner.bottom)
    }
}
