/*
 * Centers an element horizontally within title1's span, inset 0.5 dp per side, and vertically
 * between title1's bottom and the edit element's top.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 频道一级标题编辑的左右顶底约束。
 */
internal class Title1EditConstraint(
    private val title1: ConstrainedLayoutReference,
    private val edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        start.linkTo(title1.start, margin = 0.5.dp)
        end.linkTo(title1.end, margin = 0.5.dp)
        // The -1 dp margins widen the vertical span by 1 dp at each end, reaching into title1 and
        // the edit element.
        top.linkTo(title1.bottom, margin = (-1).dp)
        bottom.linkTo(edit.top, margin = (-1).dp)
    }

}
