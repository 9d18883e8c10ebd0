/*
 * Places an element directly under the wave type element, 5 dp below its bottom, with both starts
 * aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 频道波形类型的左顶约束。
 */
internal class WaveTypeStartConstraint(
    private val waveType: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        start.linkTo(waveType.start)
        top.linkTo(waveType.bottom, margin = 5.dp)
    }

}
