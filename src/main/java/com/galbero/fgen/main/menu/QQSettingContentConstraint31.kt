/*
 * Places an item 5 dp to the left of sumButton.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint31(
    private val sumButton: ConstrainedLayoutReference
) : (ConstrainScope)->Unit
{
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(sumButton.start, margin = 5.dp)
        constrain.top.linkTo(sumButton.top)
        // Linking both top and bottom to sumButton centres the item vertically on the button.
        constrain.bottom.linkTo(sumButton.bottom)
    }
}
