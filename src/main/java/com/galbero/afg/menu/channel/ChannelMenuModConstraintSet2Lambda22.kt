/*
 * Returns constraints that put a widget before modPolaritySpinner, itemSpace away, centred
 * vertically between that spinner's top and bottom edges.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda22(
    modPolaritySpinner: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {
    end.linkTo(modPolaritySpinner.start, margin = itemSpace)
    top.linkTo(modPolaritySpinner.top)
    bottom.linkTo(modPolaritySpinner.bottom)
}
