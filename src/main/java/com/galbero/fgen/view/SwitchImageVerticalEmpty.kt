/*
 * Applies no constraints, so the composable stays at the layout's top-start position.
 */
package com.galbero.fgen.view

import androidx.constraintlayout.compose.ConstrainScope

object SwitchImageVerticalEmpty : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
    }
}
