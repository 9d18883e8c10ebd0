/*
 * Places its element below freqSwitch with a matching start edge and a 5 dp gap. Both its
 * horizontal and vertical position depend only on freqSwitch.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *<p>function: 位于freqSwitch下方，左侧对齐
 */
internal class ContOtherConstraint3 constructor(private val freqSwitch: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        start.linkTo(freqSwitch.start)
        // If freqSwitch moves, this element follows it.
        top.linkTo(freqSwitch.bottom, margin = 5.dp)
    }
}
