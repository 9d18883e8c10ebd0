/*
 * Pins an element to the parent's end and aligns its top with the referenced sync button's top.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingSyncButtonTopConstraint(
    private val syncButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            // There is no bottom link here, so only the top edges line up.
            top.linkTo(syncButton.top)
        }
    }
}
