/*
 * Constraint block that aligns an element's end with syncModeTitle's end but takes its vertical
 * position from trigOutButton's top and bottom.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class QQSettingSyncModeTitleEnd(val syncModeTitle: ConstrainedLayoutReference,
                                        val trigOutButton: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            // The end-to-end link has no margin, so both end edges coincide.
            end.linkTo(syncModeTitle.end)
            top.linkTo(trigOutButton.top)
            bottom.linkTo(trigOutButton.bottom)
        }
    }
}
