/*
 * Places an element at the parent's top with its start 10 dp past title1's end, far closer than
 * the 105 dp gap of Title1EndConstraint.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 频道一级标题的左顶约束。
 */
internal class Title1StartConstraint(
    private val title1: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        start.linkTo(title1.end, margin = 10.dp)
        top.linkTo(parent.top)
    }

}
