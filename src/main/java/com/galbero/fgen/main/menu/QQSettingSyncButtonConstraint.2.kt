package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingSyncButtonConstraint(
    private val syncButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(syncButton.start)
            // Shares the sync button's start edge and sits 5 dp below it, stacking the two.
            top.linkTo(syncButton.bottom, margin = 5.dp)
        }
    }
}
