/*
 * Pins an element to the parent's end and lines its top up with the top of the referenced polarity
 * spinner.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingPolarityTopConstraint(
    private val polaritySpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            // Only the top is linked, so the element is top-aligned rather than centred.
            top.linkTo(polaritySpinner.top)
        }
    }
}
