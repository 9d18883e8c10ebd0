/*
 * Places a widget 5 dp after the end of sampleSwitch but aligns its top to the parent's top, not
 * to the switch, unlike the amplitude and offset variants.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 使位置在采样率的开关控件的终止位置断并对齐顶部
 */
internal class SampleSwitchEndConstraint(private val sampleSwitch: ConstrainedLayoutReference) : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(sampleSwitch.end, margin = 5.dp)
            top.linkTo(parent.top)
        }
    }
}
