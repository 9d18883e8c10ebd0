/*
 * Places an element at the parent's top with its start 105 dp past title1's end, leaving a wide
 * fixed gap after the title.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 频道一级标题右侧的左顶约束。
 */
internal class Title1EndConstraint(
    private val title1: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        start.linkTo(title1.end, margin = 105.dp)
        top.linkTo(parent.top)
    }

}
