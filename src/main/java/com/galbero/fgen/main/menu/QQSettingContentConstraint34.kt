/*
 * Aligns the item's end with syncModeSpinner's end and its top with sumButton's top.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint34(
    private val syncModeSpinner: ConstrainedLayoutReference,
    private val sumButton: ConstrainedLayoutReference,
) : (ConstrainScope)->Unit
{
    // No margins are used here, so no dp import is needed, and the edges meet the references
    // exactly.
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(syncModeSpinner.end)
        constrain.top.linkTo(sumButton.top)
    }
}
