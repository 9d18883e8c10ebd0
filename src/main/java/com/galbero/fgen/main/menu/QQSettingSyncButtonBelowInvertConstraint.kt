/*
 * Combines two references: the constrained element shares the sync button's start edge but is
 * placed vertically 10 dp below the invert button's bottom edge.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingSyncButtonBelowInvertConstraint(
    private val syncButton: ConstrainedLayoutReference,
    private val invertButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(syncButton.start)
        scope.top.linkTo(invertButton.bottom, 10.dp)
    }
}
