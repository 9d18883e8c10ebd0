/*
 * Takes its start edge from the sync button and its top from 10 dp below the invert button, so the
 * view keeps the sync button's column beneath the invert button.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SyncButtonInvertButtonAnchors(
    private val syncButton: ConstrainedLayoutReference,
    private val invertButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            start.linkTo(syncButton.start)
            top.linkTo(invertButton.bottom, margin = 10.dp)
        }
    }
}
