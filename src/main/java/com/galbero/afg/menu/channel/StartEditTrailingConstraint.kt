/*
 * Places a widget before the start edit box, with an itemSpace gap, on the same row.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 位于起始编辑框前方，与其上下对齐。 */
internal class StartEditTrailingConstraint(
    private val startEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(startEdit.start, itemSpace)
            // Tying both top and bottom to the edit box centres the widget vertically on it
            // without changing the widget's height.
            top.linkTo(startEdit.top)
            bottom.linkTo(startEdit.bottom)
        }
    }
}
