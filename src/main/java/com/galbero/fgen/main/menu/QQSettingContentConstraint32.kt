/*
 * Takes its horizontal and vertical anchors from two different items.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint32(
    private val syncModeSpinner: ConstrainedLayoutReference,
    private val settingLine1: ConstrainedLayoutReference
) : (ConstrainScope)->Unit
{
    override fun invoke(constrain: ConstrainScope) {
        // The start edge lines up with syncModeSpinner's start, so the item shares the spinner's
        // left edge.
        constrain.start.linkTo(syncModeSpinner.start)
        // The top sits 5 dp below settingLine1's bottom, whatever the spinner's own vertical
        // position.
        constrain.top.linkTo(settingLine1.bottom,margin = 5.dp)
    }
}
