/*
 * Places an item 5 dp to the left of freqEdit.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint37(
    private val freqEdit: ConstrainedLayoutReference
) : (ConstrainScope)->Unit
{
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(freqEdit.start, margin = 5.dp)
        constrain.top.linkTo(freqEdit.top)
        // Linking both top and bottom to freqEdit centres the item vertically on it.
        constrain.bottom.linkTo(freqEdit.bottom)
    }
}
