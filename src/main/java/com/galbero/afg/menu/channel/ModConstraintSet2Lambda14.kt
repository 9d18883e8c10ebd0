/*
 * Constraint block that puts an element on the captured spinner's row, starting a fixed 120 dp
 * after the spinner's end and top-aligned with it; no spacing value is passed in.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModConstraintSet2Lambda14(
    private val modSourceSpinner: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(modSourceSpinner.end, 120.dp)
        constrain.top.linkTo(modSourceSpinner.top)
    }
}
