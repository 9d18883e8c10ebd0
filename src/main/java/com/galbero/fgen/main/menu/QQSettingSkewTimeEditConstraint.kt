/*
 * Ends the constrained element 5 dp before the skew time edit's start edge; top and bottom are
 * both linked to it, so the element is vertically centred beside that field.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingSkewTimeEditConstraint(
    private val skewTimeEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(skewTimeEdit.start, 5.dp)
        scope.top.linkTo(skewTimeEdit.top)
        scope.bottom.linkTo(skewTimeEdit.bottom)
    }
}
