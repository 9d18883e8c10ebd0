/*
 * Aligns a composable's end with the baud rate edit's end and its top with the offset switch's
 * top; its horizontal start and bottom are left free.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentConstraint50(
    private val baudRateEdit: ConstrainedLayoutReference,
    private val offsetSwitch: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(baudRateEdit.end)
        scope.top.linkTo(offsetSwitch.top)
    }
}
