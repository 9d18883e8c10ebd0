/*
 * Puts a widget 5 dp past the end of the offsetSwitch reference it was built with and lines its
 * top up with that switch; no bottom link.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 使位置在偏移设置的开关控件的终止位置断并对齐顶部
 */
internal class OffsetSwitchEndConstraint(private val offsetSwitch: ConstrainedLayoutReference) : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(offsetSwitch.end, margin = 5.dp)
            top.linkTo(offsetSwitch.top)
        }
    }
}
