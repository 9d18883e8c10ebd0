/*
 * Places a widget before the stop edit box, with an itemSpace gap, on the same row.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 位于终止编辑框前方，与其上下对齐。 */
internal class StopEditTrailingConstraint(
    private val stopEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(stopEdit.start, itemSpace)
            // Linking top and bottom to the box's edges centres the widget vertically on the stop
            // edit box. Its height is left unchanged.
            top.linkTo(stopEdit.top)
            bottom.linkTo(stopEdit.bottom)
        }
    }
}
