/*
 * Same links as Title1EditConstraint but against title2, and it also stretches the width to
 * title2's span minus 0.5 dp per side.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 频道二级标题编辑的左右顶底约束。
 */
internal class Title2EditConstraint(
    private val title2: ConstrainedLayoutReference,
    private val edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        start.linkTo(title2.start, margin = 0.5.dp)
        end.linkTo(title2.end, margin = 0.5.dp)
        top.linkTo(title2.bottom, margin = (-1).dp)
        bottom.linkTo(edit.top, margin = (-1).dp)
        // A title2 100 dp wide gives a 99 dp width; height still wraps content, centered between
        // title2's bottom and the edit element's top, widened 1 dp each way.
        width = Dimension.fillToConstraints
    }

}
