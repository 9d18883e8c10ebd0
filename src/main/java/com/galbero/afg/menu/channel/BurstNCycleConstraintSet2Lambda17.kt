/*
 * Stateless object that pins an element to the parent's top-end corner; with no start or bottom
 * link it keeps its own size.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

/**
 *    end.linkTo(parent.end)
 *    top.linkTo(parent.top)
 */
internal object BurstNCycleConstraintSet2Lambda17 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
