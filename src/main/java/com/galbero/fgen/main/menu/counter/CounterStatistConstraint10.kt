/*
 * Builds a block that ends an element 96dp before averEdit's start edge and lines up the two top
 * edges.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun counterStatistConstraint10(
    averEdit: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    end.linkTo(averEdit.start, 96.dp)
    top.linkTo(averEdit.top)
}
