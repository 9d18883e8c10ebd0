/*
 * Gives the same placement as SeqContentAmplSwitchStartConstraint, itemSpace past amplSwitch's end
 * and top-aligned with it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentAmplSwitchStartCopyConstraint(
    private val amplSwitch : ConstrainedLayoutReference,
    private val itemSpace : Dp
) : (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(amplSwitch.end, itemSpace)
        // With no bottom link, the height stays the composable's own, hanging from the switch's
        // top.
        scope.top.linkTo(amplSwitch.top)
    }
}
