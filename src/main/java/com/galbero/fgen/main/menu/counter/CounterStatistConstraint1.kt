/*
 * Fixed ConstrainScope block pinning an element to the parent's top-end corner, 5dp in from both
 * edges.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val counterStatistConstraint1: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end, 5.dp)
    top.linkTo(parent.top, 5.dp)
}
