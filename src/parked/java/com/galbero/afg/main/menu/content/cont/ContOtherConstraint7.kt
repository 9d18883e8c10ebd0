/*
 * Places its element under amplEdit, indented 30 dp from amplEdit's start and 4 dp below its
 * bottom.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *<p>function:相位编辑框生成位置
 */
internal class ContOtherConstraint7 constructor(private val amplEdit: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        // The 30 dp start margin shifts it inward from amplEdit, unlike the flush start alignment
        // in ContOtherConstraint27.
        start.linkTo(amplEdit.start, margin = 30.dp)
        top.linkTo(amplEdit.bottom, margin = 4.dp)
    }
}
