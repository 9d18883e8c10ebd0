/*
 * Places an item 5 dp left of syncModeSpinner, as a label-style neighbour sharing the spinner's
 * row.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint3(
    private val syncModeSpinner: ConstrainedLayoutReference,
) : (ConstrainScope)->Unit
{

    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(syncModeSpinner.start, margin = 5.dp)
        constrain.top.linkTo(syncModeSpinner.top)
        // Linking both top and bottom to the spinner centres the item vertically on it, whatever
        // their heights.
        constrain.bottom.linkTo(syncModeSpinner.bottom)
    }
}
