/*
 * Pins the item to the parent's top-end corner with no margins; with no references to hold, one
 * shared object serves.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope

object QQSettingContentConstraint39 :(ConstrainScope)->Unit
{
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(constrain.parent.top)
    }
}
