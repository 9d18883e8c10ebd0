/*
 * Places a composable just before triggerSpinner on the same row, with its end itemSpace away from
 * the spinner's start.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("CheckResult")
internal class SeqContentConstraintSet1_9(
    private val triggerSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(triggerSpinner.start, itemSpace)
            // Linking both top and bottom to the spinner's edges centres the composable vertically
            // on the spinner when their heights differ, rather than aligning only their tops.
            top.linkTo(triggerSpinner.top)
            bottom.linkTo(triggerSpinner.bottom)
        }
    }
}
