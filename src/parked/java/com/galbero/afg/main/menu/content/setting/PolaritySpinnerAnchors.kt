/*
 * Pins a view to the parent's end with its top level with the polarity spinner's top; no margins
 * apply, so it sits flush at the end.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PolaritySpinnerAnchors(
    private val polaritySpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(parent.end)
            top.linkTo(polaritySpinner.top)
        }
    }
}
