/*
 * Places its element 5 dp past amplSwitch's end edge, with the tops aligned so that both start on
 * the same line.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *<p>function:频率编辑框生成位置
 */
internal class ContOtherConstraint4 constructor(private val amplSwitch: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        start.linkTo(amplSwitch.end, margin = 5.dp)
        // Only the tops align, so an element of a different height is not centered.
        top.linkTo(amplSwitch.top)
    }
}
