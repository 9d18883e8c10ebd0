/*
 * Puts its element 5 dp after amplEdit's end edge with a matching top, continuing the row to the
 * right of amplEdit.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

//幅值编辑框生成位置
internal class ContOtherConstraint5 constructor(private val amplEdit: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        start.linkTo(amplEdit.end, margin = 5.dp)
        // Aligning the tops instead of centering keeps elements of different heights flush at the
        // top.
        top.linkTo(amplEdit.top)
    }
}
