/*
 * Aligns a composable's end with sampleEdit's end and takes its vertical position from
 * offsetSwitch's top, so two references combine into one placement.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("CheckResult")
internal class SeqContentConstraintSet2_12(
    private val sampleEdit: ConstrainedLayoutReference,
    private val offsetSwitch: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Sharing sampleEdit's end edge keeps this composable end-aligned in one column with
            // sampleEdit.
            end.linkTo(sampleEdit.end)
            top.linkTo(offsetSwitch.top)
        }
    }
}
