/*
 * Returns constraints that place a widget after modTitle1 with an itemSpace gap and align its top
 * edge with modTitle1's top.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda2(
    modTitle1: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {

    start.linkTo(modTitle1.end, margin = itemSpace)
    top.linkTo(modTitle1.top)
}
