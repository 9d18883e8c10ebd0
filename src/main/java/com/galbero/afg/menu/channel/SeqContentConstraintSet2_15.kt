package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("CheckResult")
internal object SeqContentConstraintSet2_15 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Pins this element to the parent's top-start corner with zero margins.
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
