/*
 * Places the max value field against the parent's right edge, 10 dp below the Y view, so it
 * becomes the top anchor for the stacked statistic fields.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 默认Max Edit的约束
 *
 * @property yView ConstrainedLayoutReference
 */
internal class CounterStatistConstraint4(private val yView: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // 约束条件
        constrainScope.apply {
            end.linkTo(parent.end)
            top.linkTo(yView.bottom, margin = 10.dp)
        }
    }
}
