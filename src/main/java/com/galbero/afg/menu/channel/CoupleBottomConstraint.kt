/*
 * Pins an element to the parent's end and top, 2 dp down, with its bottom on the couple element's
 * bottom.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * 频道耦合底对齐的右顶约束。
 */
internal class CoupleBottomConstraint(
    private val couple: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        end.linkTo(parent.end)
        top.linkTo(parent.top, margin = 2.dp)
        bottom.linkTo(couple.bottom)
        // Height follows the links, so it spans from the parent's top plus 2 dp down to the couple
        // element's bottom.
        height = Dimension.fillToConstraints
    }

}
