/*
 * Returns constraints that stack a widget itemSpace below modTitle1 with matching start edges, the
 * same two constraints as Lambda3.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda5(
    modTitle1: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {
    start.linkTo(modTitle1.start)
    top.linkTo(modTitle1.bottom, margin = itemSpace)
}
