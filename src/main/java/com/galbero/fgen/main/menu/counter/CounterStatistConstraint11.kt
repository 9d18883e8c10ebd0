/*
 * Places a label 5dp before minEdit's start and centres it vertically on minEdit, since top and
 * bottom both link to minEdit.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun counterStatistConstraint11(
    minEdit: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    end.linkTo(minEdit.start, 5.dp)
    top.linkTo(minEdit.top)
    bottom.linkTo(minEdit.bottom)
}
