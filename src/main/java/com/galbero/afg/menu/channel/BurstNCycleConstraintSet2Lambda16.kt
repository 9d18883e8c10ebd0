/*
 * Stateless object, since it captures no references, that pins an element to the parent's
 * bottom-end corner at its own size.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

/**
 *     end.linkTo(parent.end)
 *     bottom.linkTo(parent.bottom)
 */
internal object BurstNCycleConstraintSet2Lambda16 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
