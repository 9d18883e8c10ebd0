/*
 * Places an element 5 dp after the couple element's end and 5 dp below the wave type element's
 * bottom, so it sits offset from both references.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 频道耦合波形类型的左顶约束。
 */
internal class CoupleWaveTypeConstraint(
    private val couple: ConstrainedLayoutReference,
    private val waveType: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        start.linkTo(couple.end, margin = 5.dp)
        top.linkTo(waveType.bottom, margin = 5.dp)
    }

}
