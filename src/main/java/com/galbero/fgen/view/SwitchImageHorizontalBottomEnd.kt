/*
 * Pins a composable's bottom and end edges to its parent's, placing it in the bottom-end corner.
 */
package com.galbero.fgen.view

import androidx.constraintlayout.compose.ConstrainScope

object SwitchImageHorizontalBottomEnd : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
