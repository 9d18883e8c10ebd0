/*
 * Takes its horizontal and vertical anchors from different elements: the start edge lines up with
 * the sync button's start, while the top sits 10 dp below the invert button's bottom.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingSyncButtonBelowInvertAltConstraint(
    private val syncButton: ConstrainedLayoutReference,
    private val invertButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(syncButton.start)
        scope.top.linkTo(invertButton.bottom, 10.dp)
    }
}
