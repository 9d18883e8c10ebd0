/*
 * Returns constraints that align a widget's start edge with modEdit2 and place the widget one
 * itemSpace below modEdit2's bottom edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda23(
    modEdit2: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {
    start.linkTo(modEdit2.start)
    top.linkTo(modEdit2.bottom, itemSpace)
}
