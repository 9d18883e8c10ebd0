/*
 * Constraint block that places an element 5 dp after trigOutButton's end and keeps it between the
 * button's top and bottom, on the same row.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class QQSettingTrigOutAfterEnd(val trigOutButton: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            start.linkTo(trigOutButton.end, margin = 5.dp)
            top.linkTo(trigOutButton.top)
            bottom.linkTo(trigOutButton.bottom)
        }
    }
}
