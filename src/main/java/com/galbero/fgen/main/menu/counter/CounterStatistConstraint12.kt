/*
 * Puts an element 10dp below averEdit and flush with the parent's end, so it forms the next row
 * under averEdit.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun counterStatistConstraint12(
    averEdit: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    top.linkTo(averEdit.bottom, 10.dp)
}
