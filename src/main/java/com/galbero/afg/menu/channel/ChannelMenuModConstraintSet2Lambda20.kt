/*
 * Returns constraints that put a widget before modPortSpinner, itemSpace away, centred vertically
 * between that spinner's top and bottom edges.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda20(
    modPortSpinner: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {

    end.linkTo(modPortSpinner.start, margin = itemSpace)
    top.linkTo(modPortSpinner.top)
    bottom.linkTo(modPortSpinner.bottom)
}
