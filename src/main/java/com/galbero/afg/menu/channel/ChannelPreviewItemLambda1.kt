/*
 * Constraint block that pins a child to the parent's start edge and stretches it vertically
 * between the parent's top and bottom.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ChannelPreviewItemLambda1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            // The height fills the span between the top and bottom links instead of following the
            // content.
            height = Dimension.fillToConstraints
        }
    }
}
