/*
 * Lines a view up under the invert button: the sync button fixes its start edge while the invert
 * button's bottom, plus 10 dp, fixes its top.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SyncButtonInvertButtonAlignAnchors(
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
