/*
 * Returns constraints that place a widget after modSwitch2 with an itemSpace gap and align its top
 * edge with modSwitch2's top.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda4(
    modSwitch2: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {
    start.linkTo(modSwitch2.end, margin = itemSpace)
    top.linkTo(modSwitch2.top)
}
