/*
 * Stacks a widget under the given hWidth2Edit reference with their start edges aligned; with a 5
 * dp itemSpace, the widget's top is 5 dp below the edit's bottom.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartAlignedBelowHWidth2Edit(
    private val hWidth2Edit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(hWidth2Edit.start)
            top.linkTo(hWidth2Edit.bottom, margin = itemSpace)
        }
    }
}
