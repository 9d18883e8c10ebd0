/*
 * Places an element on the leading side of the referenced spinner, separated by the
 * caller-supplied gap, and usable directly as a constrainAs block.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SourceTypeSpinnerConstraint(
    private val sourceTypeSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            // The end edge is linked to the spinner's start, so itemSpace is the gap between the
            // two.
            end.linkTo(sourceTypeSpinner.start, itemSpace)
            top.linkTo(sourceTypeSpinner.top)
            // Together with the top link, this centers the element on the spinner's row.
            bottom.linkTo(sourceTypeSpinner.bottom)
        }
    }
}
