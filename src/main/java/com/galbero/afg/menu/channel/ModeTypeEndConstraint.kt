/*
 * Places an element at the parent's top, with its start 5 dp after the mode type element's end, as
 * a ConstrainScope block.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 频道模式类型的左顶约束。
 */
internal class ModeTypeEndConstraint(
    private val modeType: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        start.linkTo(modeType.end, margin = 5.dp)
        top.linkTo(parent.top)
    }

}
