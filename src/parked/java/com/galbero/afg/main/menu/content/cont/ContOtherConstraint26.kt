/*
 * Places its element just ahead of harmAmpEdit, with its end 5 dp before harmAmpEdit's start edge,
 * so the two sit side by side on one row.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *<p>function: 谐波1幅值编辑框生成位置
 */
internal class ContOtherConstraint26 constructor(private val harmAmpEdit: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        end.linkTo(harmAmpEdit.start, margin = 5.dp)
        // The paired top and bottom links center it vertically on harmAmpEdit.
        top.linkTo(harmAmpEdit.top)
        bottom.linkTo(harmAmpEdit.bottom)
    }
}
