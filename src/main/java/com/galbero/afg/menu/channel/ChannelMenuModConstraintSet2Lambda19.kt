/*
 * Returns constraints that align a widget's start edge with modSourceSpinner and stack the widget
 * below that spinner with an itemSpace gap.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Lambda19(
    modSourceSpinner: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {
    start.linkTo(modSourceSpinner.start)

    top.linkTo(modSourceSpinner.bottom, itemSpace)

}
