/*
 * Places a widget after the start edit box on the same row, vertically centred on the box.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 位于起始编辑框后方 120dp 处，与其上下对齐。 */
internal class StartEditOffsetConstraint(
    private val startEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The 120dp gap is fixed and does not take an itemSpace value, unlike the other
            // constraints in this package.
            start.linkTo(startEdit.end, 120.dp)
            top.linkTo(startEdit.top)
            bottom.linkTo(startEdit.bottom)
        }
    }
}
