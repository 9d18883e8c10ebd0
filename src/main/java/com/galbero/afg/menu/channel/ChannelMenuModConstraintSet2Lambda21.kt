/*
 * Returns constraints that place a widget after modSourceSpinner with a fixed 120.dp gap instead
 * of an itemSpace parameter, aligned with that spinner's top.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda21(
    modSourceSpinner: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    start.linkTo(modSourceSpinner.end, margin = 120.dp )
    top.linkTo(modSourceSpinner.top)
}
