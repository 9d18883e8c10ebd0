/*
 * Fixed block pinning an element flush to the parent's top-end corner, with no margins.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope

val counterStatistConstraint17: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    top.linkTo(parent.top)
}
