/*
 * Places a label 5dp before countEdit's start and centres it vertically on countEdit, because its
 * top and bottom both link to countEdit's edges.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun counterStatistConstraint13(
    countEdit: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    end.linkTo(countEdit.start, 5.dp)
    top.linkTo(countEdit.top)
    bottom.linkTo(countEdit.bottom)
}
