/*
 * Centers an element horizontally in the parent and stretches it vertically from title1's bottom
 * down to the parent's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 频道一级标题的左右底填充约束。
 */
internal class Title1FillConstraint(
    private val title1: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(title1.bottom)
        bottom.linkTo(parent.bottom)
        // Without fillToConstraints the height would wrap its content and sit centered in that
        // span.
        height = Dimension.fillToConstraints
    }

}
