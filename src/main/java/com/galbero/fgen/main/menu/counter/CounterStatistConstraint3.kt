/*
 * Places the Y-max label to the left of the Y view, with its end 5 dp before the view's start and
 * its top edge level with the view's top edge.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 默认Y Max的约束
 *
 * @property yView ConstrainedLayoutReference
 */
internal class CounterStatistConstraint3(private val yView: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // 约束条件
        constrainScope.apply {
            end.linkTo(yView.start, margin = 5.dp)
            top.linkTo(yView.top)
        }
    }
}
