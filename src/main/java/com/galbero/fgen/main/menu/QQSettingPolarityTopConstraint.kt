/*
 * Places an element flush against the parent's end, with its top aligned to the referenced
 * polarity spinner's top.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingPolarityTopConstraint(
    private val polaritySpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            // There is no bottom link, so the top edges line up rather than the element being
            // centred.
            top.linkTo(polaritySpinner.top)
        }
    }
}
