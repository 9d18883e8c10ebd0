/*
 * Returns constraints that align a widget's start edge with modTitle1 and place it itemSpace
 * below; Lambda5 builds the same two constraints.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda3(
    modTitle1: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {

    start.linkTo(modTitle1.start)
    top.linkTo(modTitle1.bottom, margin = itemSpace)
}
