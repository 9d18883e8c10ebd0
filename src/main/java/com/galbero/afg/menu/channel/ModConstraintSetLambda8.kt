/*
 * Constraint block that places an element just before the captured spinner, ending itemSpace ahead
 * of the spinner's start edge; its top and bottom link to the spinner's, so the element is centred
 * vertically beside it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModConstraintSetLambda8(
    private val modSourceSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(modSourceSpinner.start, itemSpace)
        constrain.top.linkTo(modSourceSpinner.top)
        constrain.bottom.linkTo(modSourceSpinner.bottom)
    }
}
