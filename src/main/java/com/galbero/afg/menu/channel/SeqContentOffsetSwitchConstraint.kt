/*
 * Aligns a composable's end with startFreqEdit's end and its top with offsetSwitch's top.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentOffsetSwitchConstraint(
    private val startFreqEdit: ConstrainedLayoutReference,
    private val offsetSwitch: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(startFreqEdit.end)
        // No margins are used, so both edges match the references exactly.
        scope.top.linkTo(offsetSwitch.top)
    }
}
