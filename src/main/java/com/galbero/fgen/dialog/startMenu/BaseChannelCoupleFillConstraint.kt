/*
 * Puts an element at the parent's end and stretches it to the channel spinner's full height.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BaseChannelCoupleFillConstraint(
    private val channelSpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit{
    override fun invoke(constraints: ConstrainScope) {
        constraints.end.linkTo(constraints.parent.end)
        constraints.top.linkTo(channelSpinner.top)
        constraints.bottom.linkTo(channelSpinner.bottom)
        // Without fillToConstraints, the top and bottom links would only center it against the
        // spinner.
        constraints.height = Dimension.fillToConstraints
    }
}
