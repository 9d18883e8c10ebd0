/*
 * Shares the sync button's start edge and sits 5 dp below the invert button's bottom, so the
 * element falls in the sync button's column beneath the invert button.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SyncButtonStartBelowInvertConstraint2(
    private val syncButton: ConstrainedLayoutReference,
    private val invertButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(syncButton.start)
        scope.top.linkTo(invertButton.bottom, 5.dp)
    }
}
