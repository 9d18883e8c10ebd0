/*
 * Starts a new row at the parent's start edge, placing the composable itemSpace below
 * sampleSwitch.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("CheckResult")
internal class SeqContentConstraintSet2_10(
    private val sampleSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            // Only the vertical position depends on sampleSwitch. Horizontally the composable
            // stays at the parent's start wherever the switch sits.
            top.linkTo(sampleSwitch.bottom, itemSpace)
        }
    }
}
