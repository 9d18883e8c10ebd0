/*
 * Returns constraints that place a widget after modTitle2 with an itemSpace gap and align its top
 * edge with modTitle2's top.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda6(
    modTitle2: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {

    start.linkTo(modTitle2.end, margin = itemSpace)
    top.linkTo(modTitle2.top)
}
