/*
 * Stacks an element 10dp under sdevEdit with matching start edges, unlike the parent-end alignment
 * used for the row under averEdit.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun counterStatistConstraint16(
    sdevEdit: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    start.linkTo(sdevEdit.start)
    top.linkTo(sdevEdit.bottom, 10.dp)
}
