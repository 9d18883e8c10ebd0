/*
 * Places its element 5 dp after offsetSwitch's end edge and top-aligned with it, so the pair reads
 * as one row.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

//偏移编辑框生成位置
internal class ContOtherConstraint6 constructor(private val offsetSwitch: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        start.linkTo(offsetSwitch.end, margin = 5.dp)
        // There is no bottom link, so the element is not centered on offsetSwitch.
        top.linkTo(offsetSwitch.top)
    }
}
