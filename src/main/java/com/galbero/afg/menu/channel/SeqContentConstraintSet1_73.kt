/*
 * Pins a composable to the bottom-end corner of its parent by linking its end and bottom anchors
 * to the parent's edges.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("CheckResult")
internal object SeqContentConstraintSet1_73 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
