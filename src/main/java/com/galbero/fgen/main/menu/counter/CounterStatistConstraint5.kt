/*
 * Places the max label 5 dp to the left of the max field. Linking both top and bottom to the field
 * centres the label vertically on it.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 默认影射Max的约束
 *
 * @property maxEdit ConstrainedLayoutReference
 */
internal class CounterStatistConstraint5(private val maxEdit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(maxEdit.start, 5.dp)
            top.linkTo(maxEdit.top)
            bottom.linkTo(maxEdit.bottom)
        }
    }
}
