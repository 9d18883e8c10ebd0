/*
 * Puts a widget on the row below the given sampleSwitch, 5 dp under its bottom, with its start
 * flush to the parent's start rather than to the switch.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 使位置在采样率的开关控件的底部断并对齐起始位置
 */
internal class SampleSwitchBottomConstraint(private val sampleSwitch: ConstrainedLayoutReference) : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            top.linkTo(sampleSwitch.bottom, margin = 5.dp)
        }
    }
}
