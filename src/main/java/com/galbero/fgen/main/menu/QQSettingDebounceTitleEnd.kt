/*
 * Constraint block that places an element 5 dp after debounceTitle but takes its vertical position
 * from trigOutButton rather than from the title.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class QQSettingDebounceTitleEnd(val debounceTitle: ConstrainedLayoutReference,
                                        val trigOutButton: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            start.linkTo(debounceTitle.end, margin = 5.dp)
            // Linking both top and bottom to trigOutButton puts the element on that button's row.
            top.linkTo(trigOutButton.top)
            bottom.linkTo(trigOutButton.bottom)
        }
    }
}
