/*
 * Positions one element in a ConstraintLayout, offset from the parent's start edge and placed
 * below the periodEdit reference.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *  start.linkTo(parent.start, 75.dp)
 *  top.linkTo(periodEdit.bottom, 10.dp)
 */
internal class BurstNCycleConstraintSet2Lambda11(
    private val periodEdit: ConstrainedLayoutReference
):Function1<ConstrainScope, Unit>{
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            // This is a fixed 75 dp inset, while the sibling lambdas take their spacing as an
            // itemSpace parameter.
            start.linkTo(parent.start, 75.dp)
            // The 10 dp margin puts this element's top 10 dp below periodEdit's bottom edge.
            top.linkTo(periodEdit.bottom, 10.dp)
        }
    }

}
