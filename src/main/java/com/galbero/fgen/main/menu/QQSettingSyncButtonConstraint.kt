/*
 * Holds two placements that both align the start edge with the sync button's start; the first puts
 * the top 20 dp below settingLine2's bottom, and the second puts it 5 dp below the sync button
 * itself.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingSyncButtonConstraint(
    private val syncButton: ConstrainedLayoutReference,
    private val settingLine2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(syncButton.start)
        scope.top.linkTo(settingLine2.bottom, 20.dp)
    }
}

internal class QQSettingSyncButtonConstraint_2(
    private val syncButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Inside run, start, top and linkTo resolve against the scope, so these calls match the
        // scope.start and scope.top calls in the class above.
        scope.run {
            start.linkTo(syncButton.start)
            top.linkTo(syncButton.bottom, margin = 5.dp)
        }
    }
}
