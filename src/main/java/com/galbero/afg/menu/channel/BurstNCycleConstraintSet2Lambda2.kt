/*
 * Places an element to the right of delayTitle, spanning from itemSpace past delayTitle's end to
 * the parent's end, and matching delayTitle's vertical extent.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 *  start.linkTo(delayTitle.end,itemSpace)
 *  end.linkTo(parent.end)
 *  //横向撑满
 *  width = Dimension.fillToConstraints
 *  top.linkTo(delayTitle.top)
 *  bottom.linkTo(delayTitle.bottom)
 *  //纵向撑满
 *  height = Dimension.fillToConstraints
 */
internal class BurstNCycleConstraintSet2Lambda2(
    private val delayTitle: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // The start link with its margin and the end link together define the horizontal span
            // that fillToConstraints fills; without both links the width has nothing to stretch
            // between.
            start.linkTo(delayTitle.end, itemSpace)
            end.linkTo(parent.end)
            //横向撑满
            width = Dimension.fillToConstraints
            // Tying the top and bottom to delayTitle, together with the fillToConstraints height,
            // makes this element exactly as tall as delayTitle, so a 40 dp title gives a 40 dp
            // element.
            top.linkTo(delayTitle.top)
            bottom.linkTo(delayTitle.bottom)
            //纵向撑满
            height = Dimension.fillToConstraints
        }
    }

}
