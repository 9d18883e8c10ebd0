/*
 * Uses the layout of BurstNCycleConstraintSet2Lambda2 but anchors it to periodTitle, so the
 * element fills the row from itemSpace after periodTitle's end to the parent's end and matches
 * periodTitle's height.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 *     start.linkTo(periodTitle.end,itemSpace)
 *     end.linkTo(parent.end)
 *     //横向撑满
 *     width = Dimension.fillToConstraints
 *     top.linkTo(periodTitle.top)
 *     bottom.linkTo(periodTitle.bottom)
 *     //纵向撑满
 *     height = Dimension.fillToConstraints
 */
internal class BurstNCycleConstraintSet2Lambda4(
    private val periodTitle: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // The width is the parent's end minus (periodTitle's end plus itemSpace); with the
            // parent spanning 0 to 360 dp, a title ending at 100 dp and an itemSpace of 8 dp, the
            // element is 252 dp wide.
            start.linkTo(periodTitle.end, itemSpace)
            end.linkTo(parent.end)
            //横向撑满
            width = Dimension.fillToConstraints
            // These two links must stay paired with the fillToConstraints height below; without it
            // the element would be centered on periodTitle at its own measured height.
            top.linkTo(periodTitle.top)
            bottom.linkTo(periodTitle.bottom)
            //纵向撑满
            height = Dimension.fillToConstraints
        }
    }

}
