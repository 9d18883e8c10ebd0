package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors an element below [settingLine1] with a gap, left-aligned with
 * [syncButton].
 */
private class SyncButtonBelowSettingLine(
    private val syncButton: ConstrainedLayoutReference,
    private val settingLine1: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    /**
     * Start follows the sync button and top follows settingLine1, so moving either reference moves
     * this element along that axis only.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Sit just below the setting line, left-aligned with the sync button.
        constrain.start.linkTo(syncButton.start)
        constrain.top.linkTo(settingLine1.bottom, margin = 7.dp)
    }
}
