/*
 * Pins an element to the parent's top-end corner; as an object, a single shared instance serves
 * every use.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope

internal object QQSettingParentTopEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
