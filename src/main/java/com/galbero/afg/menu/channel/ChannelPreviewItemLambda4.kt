/*
 * Mirror of the start-anchored block: pins a child to the parent's end and stretches it from the
 * parent's top to its bottom.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ChannelPreviewItemLambda4 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            // The height fills the top-to-bottom span instead of following the content.
            height = Dimension.fillToConstraints
        }
    }
}
