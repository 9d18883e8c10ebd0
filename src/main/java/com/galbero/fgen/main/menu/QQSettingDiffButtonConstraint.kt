/*
 * Ends the constrained element 5 dp before the diff button's start edge; linking both top and
 * bottom to the button's edges centres it vertically beside the button.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingDiffButtonConstraint(
    private val diffButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(diffButton.start, 5.dp)
        scope.top.linkTo(diffButton.top)
        scope.bottom.linkTo(diffButton.bottom)
    }
}
