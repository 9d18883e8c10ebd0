/*
 * Constrains a widget to start 5 dp after the end of the given amplSwitch reference and aligns its
 * top with it; its bottom stays unconstrained.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 使位置在幅度设置开关控件的终止位置断并对齐顶部
 */
internal class AmplSwitchEndConstraint(private val amplSwitch: ConstrainedLayoutReference) : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(amplSwitch.end, margin = 5.dp)
            top.linkTo(amplSwitch.top)
        }
    }
}
