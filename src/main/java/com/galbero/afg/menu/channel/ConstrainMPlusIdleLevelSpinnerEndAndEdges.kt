/*
 * Sets a composable ahead of mPlusIdleLevelSpinner, with its end itemSpace before the spinner's
 * start. Its top and bottom are linked to the spinner's edges, so the two share a vertical centre.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainMPlusIdleLevelSpinnerEndAndEdges(
    private val mPlusIdleLevelSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(mPlusIdleLevelSpinner.start, itemSpace, 0.dp)
        constrain.top.linkTo(mPlusIdleLevelSpinner.top, 0.dp, 0.dp)
        constrain.bottom.linkTo(mPlusIdleLevelSpinner.bottom, 0.dp, 0.dp)
    }
}
