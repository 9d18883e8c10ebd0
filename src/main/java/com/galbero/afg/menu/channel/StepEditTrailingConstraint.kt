/*
 * Places a widget before the step edit box, with an itemSpace gap, on the same row.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 位于 step 编辑框前方，与其上下对齐。 */
internal class StepEditTrailingConstraint(
    private val stepEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(stepEdit.start, itemSpace)
            // Linking top and bottom to the box's edges centres the widget vertically on the step
            // edit box. Its height is left unchanged.
            top.linkTo(stepEdit.top)
            bottom.linkTo(stepEdit.bottom)
        }
    }
}
