/*
 * Constraint block that shares syncButton's start edge and sits 20 dp below settingLine1, taking
 * its horizontal and vertical anchors from different references.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class QQSettingSyncStartBelowLine(val syncButton: ConstrainedLayoutReference,
                                          val settingLine1: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            start.linkTo(syncButton.start)
            // Only a top link is set vertically, so nothing stretches the element's height.
            top.linkTo(settingLine1.bottom, margin = 20.dp)
        }
    }
}
