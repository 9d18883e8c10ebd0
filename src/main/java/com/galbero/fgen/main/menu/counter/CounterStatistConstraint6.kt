/*
 * Puts the current-measurement field on the max field's row, with its top aligned to that field.
 * Its end sits 96 dp left of the field's start, leaving room for the max label.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 默认影射Curr Meas1的约束
 *
 * @property maxEdit ConstrainedLayoutReference
 */
internal class CounterStatistConstraint6(private val maxEdit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(maxEdit.start, 96.dp)
            top.linkTo(maxEdit.top)
        }
    }
}
