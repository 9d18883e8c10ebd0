/*
 * Places a widget so its end sits itemSpace before the start of the given hWidth2Edit reference.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EndBeforeHWidth2EditSpan(
    private val hWidth2Edit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            end.linkTo(hWidth2Edit.start, margin = itemSpace)
            top.linkTo(hWidth2Edit.top)
            // Linking both top and bottom to the edit centres the widget vertically on it, so a
            // taller widget overflows equally above and below.
            bottom.linkTo(hWidth2Edit.bottom)
        }
    }
}
