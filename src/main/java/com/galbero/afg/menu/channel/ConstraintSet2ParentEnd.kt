/*
 * Anchors the end and bottom edges to the parent, placing the item in its bottom-end corner.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstraintSet2ParentEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
