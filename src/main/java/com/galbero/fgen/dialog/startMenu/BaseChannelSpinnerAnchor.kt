/*
 * Places an element 5dp after the channel spinner's end, with its top tucked against the spinner's
 * bottom.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BaseChannelSpinnerAnchor(
    private val channelSpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(channelSpinner.end, margin = 5.dp)
        // A negative margin asks for the top 10dp above the spinner's bottom, overlapping it.
        constraints.top.linkTo(channelSpinner.bottom, margin = (-10).dp)
    }
}
