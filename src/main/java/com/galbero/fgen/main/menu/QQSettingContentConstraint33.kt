/*
 * Places an item 5 dp to the left of scaleEdit.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint33(
    private val scaleEdit: ConstrainedLayoutReference
) :(ConstrainScope)->Unit
{
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(scaleEdit.start, margin = 5.dp)
        constrain.top.linkTo(scaleEdit.top)
        // Linking both top and bottom to scaleEdit centres the item vertically on it.
        constrain.bottom.linkTo(scaleEdit.bottom)
    }
}
