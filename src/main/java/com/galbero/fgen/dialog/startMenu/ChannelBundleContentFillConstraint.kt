/*
 * Anchors content to the parent's top and stretches it across the parent's full width.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ChannelBundleContentFillConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
        constraints.top.linkTo(constraints.parent.top)
        // Without fillToConstraints, the start and end links would center wrapped content
        // horizontally.
        constraints.width = Dimension.fillToConstraints
    }
}
