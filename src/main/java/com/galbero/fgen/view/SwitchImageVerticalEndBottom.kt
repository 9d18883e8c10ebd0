/*
 * Places a composable in the parent's bottom-end corner by linking its end and bottom edges.
 */
package com.galbero.fgen.view

import androidx.constraintlayout.compose.ConstrainScope

object SwitchImageVerticalEndBottom : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
