/*
 * Places an element at the parent's top, starting 5 dp after the wave type element's end, the same
 * spacing ModeTypeEndConstraint uses for its reference.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 频道波形类型右顶约束。
 */
internal class WaveTypeEndConstraint(
    private val waveType: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        start.linkTo(waveType.end, margin = 5.dp)
        top.linkTo(parent.top)
    }

}
