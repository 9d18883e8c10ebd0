/*
 * Returns constraints that place a widget after sumShapeSpinner with an itemSpace gap, centred
 * vertically between that spinner's top and bottom edges.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda24(
    sumShapeSpinner: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {
    start.linkTo(sumShapeSpinner.end, margin = itemSpace)
    top.linkTo(sumShapeSpinner.top)
    bottom.linkTo(sumShapeSpinner.bottom)
}
