/*
 * Pins an element to the parent's top and centers it horizontally by linking both its start and
 * end to the parent's.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope

internal class CounterSettingConstraint1: Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
