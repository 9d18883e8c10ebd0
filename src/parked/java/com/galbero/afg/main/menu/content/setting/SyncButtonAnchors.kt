/*
 * Places a view directly below the sync button, 10 dp under its bottom, with its start edge lined
 * up with the button's start so the two share a column.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SyncButtonAnchors(
    private val syncButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            start.linkTo(syncButton.start)
            top.linkTo(syncButton.bottom, margin = 10.dp)
        }
    }
}
