/*
 * Pins the item's end to the parent's end and puts its top 5 dp below markFreqEdit.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint29(
    private val markFreqEdit: ConstrainedLayoutReference
) : (ConstrainScope)->Unit
{
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end)
        // The vertical position depends only on markFreqEdit's bottom edge, so the item moves down
        // if that item grows taller.
        constrain.top.linkTo(markFreqEdit.bottom, margin = 5.dp)
    }
}
