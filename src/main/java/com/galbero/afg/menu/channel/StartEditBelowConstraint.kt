/*
 * Places a widget on the row below the start edit box, aligned with that box's start edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 起始编辑框的下层布局。 */
internal class StartEditBelowConstraint(
    private val startEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startEdit.start)
            // The gap is itemSpace minus 2dp. For example, an itemSpace of 10dp gives an 8dp gap
            // below the edit box.
            top.linkTo(startEdit.bottom, itemSpace - 2.dp)
        }
    }
}
