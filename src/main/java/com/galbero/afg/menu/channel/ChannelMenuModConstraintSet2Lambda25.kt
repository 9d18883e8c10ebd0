/*
 * Returns constraints that put a widget before sumShapeSpinner, itemSpace away, centred vertically
 * on it; this mirrors Lambda24, which constrains the spinner's other side.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda25(
    sumShapeSpinner: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {

    end.linkTo(sumShapeSpinner.start, margin = itemSpace)
    top.linkTo(sumShapeSpinner.top)
    bottom.linkTo(sumShapeSpinner.bottom)
}
