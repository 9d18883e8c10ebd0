/*
 * Links all four edges to the parent, centering the composable on both axes unless its size is set
 * to fill constraints.
 */
package com.galbero.fgen.view

import androidx.constraintlayout.compose.ConstrainScope

object SwitchImageHorizontalFillParent : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
