/*
 * Returns a ConstraintLayout constraint block that puts a widget before modShapeSpinner, itemSpace
 * away, centred vertically between the spinner's top and bottom edges.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda18(
    modShapeSpinner: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {
    end.linkTo(modShapeSpinner.start, margin = itemSpace)

    top.linkTo(modShapeSpinner.top)
    bottom.linkTo(modShapeSpinner.bottom)
}
