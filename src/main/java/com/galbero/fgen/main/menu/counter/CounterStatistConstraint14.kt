/*
 * Aligns an element's top with countEdit and ends it 96dp before countEdit's start, the same
 * offset used against averEdit.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun counterStatistConstraint14(
    countEdit: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    end.linkTo(countEdit.start, 96.dp)
    top.linkTo(countEdit.top)
}
