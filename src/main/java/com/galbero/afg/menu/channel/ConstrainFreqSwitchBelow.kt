/*
 * Stacks an item below freqSwitch with matching start edges, its top sitting itemSpace dp under
 * the switch's bottom. For example, itemSpace 6f gives a 6.dp gap.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**********************************************************
 * 位于频率按钮下方，起始边对齐
 **********************************************************/
internal class ConstrainFreqSwitchBelow(
    private val freqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(freqSwitch.start)
        top.linkTo(freqSwitch.bottom, margin = itemSpace.dp)
    }
}
