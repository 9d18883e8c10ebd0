/*
 * Constrains an item to sit right of amplSwitch, with its start edge itemSpace dp past the
 * switch's end and its top edge level with the switch's top. As a (ConstrainScope) -> Unit it fits
 * a constrainAs block.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**********************************************************
 * 位于幅值按钮右侧，顶部对齐
 **********************************************************/
internal class ConstrainAmplSwitchEnd(
    private val amplSwitch: ConstrainedLayoutReference,
    private val itemSpace: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(amplSwitch.end, margin = itemSpace.dp)
        top.linkTo(amplSwitch.top)
    }
}
