/*
 * Pins the item to the parent's top-end corner; it holds no references, so it is a singleton
 * object.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope

object QQSettingContentConstraint4: (ConstrainScope)->Unit
{
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(constrain.parent.top)
    }
}
