/*
 * Places a label 5dp before sdevEdit's start and centres it vertically on sdevEdit, because its
 * top and bottom both link to sdevEdit's edges.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun counterStatistConstraint15(
    sdevEdit: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    end.linkTo(sdevEdit.start, 5.dp)
    top.linkTo(sdevEdit.top)
    bottom.linkTo(sdevEdit.bottom)
}
