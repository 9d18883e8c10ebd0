/*
 * Places the average field against the parent's right edge, 10 dp below the max field, so it
 * begins the next row of the statistics stack.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 默认影射Aver的约束
 *
 * @property maxEdit ConstrainedLayoutReference
 */
internal class CounterStatistConstraint8(private val maxEdit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(parent.end)
            top.linkTo(maxEdit.bottom, 10.dp)
        }
    }
}
