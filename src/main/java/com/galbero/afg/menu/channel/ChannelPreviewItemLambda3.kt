/*
 * Constraint block that places a child at the parent's top, in the gap between two sibling
 * references. The gap runs from channelState's end to waveType's start, with menuItemSpace kept
 * before waveType.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.galbero.afg.theme.menuItemSpace

internal class ChannelPreviewItemLambda3(
    private val channelState: ConstrainedLayoutReference,
    private val waveType: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // 水平填充满
            start.linkTo(channelState.end)
            end.linkTo(waveType.start, margin = menuItemSpace)
            top.linkTo(parent.top)
            // With a content-sized width, the two horizontal links would only center the child in
            // the gap.
            width = Dimension.fillToConstraints
        }
    }
}
