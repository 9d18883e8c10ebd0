/*
 * Places an element against the parent's end, with its top level with the referenced invert
 * button's top.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingInvertButtonConstraint(
    private val invertButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            // With only the top linked, the top edges match instead of the element being
            // vertically centred on the button.
            top.linkTo(invertButton.top)
        }
    }
}
