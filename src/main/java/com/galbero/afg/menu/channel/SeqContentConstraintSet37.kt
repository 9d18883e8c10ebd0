/*
 * Places one composable itemSpace before the mPlus idle level spinner and centres it vertically,
 * like the source spinner and edge time edit sets.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item before the mPlus idle level spinner, vertically centered on it
 */
internal class SeqContentConstraintSet37(
        private val mPlusIdleLevelSpinner: ConstrainedLayoutReference,
        private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    /**
     * Reads only the two constructor values, so repeated calls produce the same links.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            end.linkTo(mPlusIdleLevelSpinner.start, margin = itemSpace)
            top.linkTo(mPlusIdleLevelSpinner.top)
            bottom.linkTo(mPlusIdleLevelSpinner.bottom)
        }
    }
}
