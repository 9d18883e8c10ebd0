/*
 * Aligns the constrained element's start with the sync button's start and places its top 7 dp
 * below settingLine2's bottom, starting a row beneath that line.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SyncButtonStartConstraint(
    private val syncButton: ConstrainedLayoutReference,
    private val settingLine2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(syncButton.start)
        scope.top.linkTo(settingLine2.bottom, 7.dp)
    }
}
