/*
 * Places the average label 5 dp to the left of the average field. Linking both its top and bottom
 * centres the label vertically on the field.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 默认影射Aver的约束
 *
 * @property averEdit ConstrainedLayoutReference
 */
internal class CounterStatistConstraint9(private val averEdit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(averEdit.start, 5.dp)
            top.linkTo(averEdit.top)
            bottom.linkTo(averEdit.bottom)
        }
    }
}
