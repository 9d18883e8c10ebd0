/*
 * Right-aligns the item with scaleEdit's end edge and stacks it 5 dp below scaleEdit.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint36(private val scaleEdit: ConstrainedLayoutReference):(ConstrainScope)->Unit{
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(scaleEdit.end)
        constrain.top.linkTo(scaleEdit.bottom,margin = 5.dp)
    }
}
