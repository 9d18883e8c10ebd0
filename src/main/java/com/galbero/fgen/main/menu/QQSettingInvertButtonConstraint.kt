/*
 * Ends the constrained element 5 dp before the invert button's start edge; linking both top and
 * bottom to the button's edges centres it vertically beside the button.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingInvertButtonConstraint(
    private val invertButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(invertButton.start, 5.dp)
        scope.top.linkTo(invertButton.top)
        scope.bottom.linkTo(invertButton.bottom)
    }
}
