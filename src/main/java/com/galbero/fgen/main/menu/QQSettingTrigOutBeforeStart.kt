/*
 * Constraint block that places an element so its end sits 5 dp before trigOutButton's start, held
 * between the button's top and bottom, on the same row.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class QQSettingTrigOutBeforeStart(val trigOutButton: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            end.linkTo(trigOutButton.start, margin = 5.dp)
            top.linkTo(trigOutButton.top)
            bottom.linkTo(trigOutButton.bottom)
        }
    }
}
