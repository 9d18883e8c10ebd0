/*
 * Lines the constrained element's start up with the sync button's start and puts its top 5 dp
 * below the invert button's bottom, placing it under the invert button.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SyncButtonStartBelowInvertConstraint(
    private val syncButton: ConstrainedLayoutReference,
    private val invertButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(syncButton.start)
        scope.top.linkTo(invertButton.bottom, 5.dp)
    }
}
