/*
 * Places a widget on the row below the start-or-center frequency switch, aligned with the switch's
 * start edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 起始频率或中心频率开关所在行的下层布局。 */
internal class StartOrCenterFreqSwitchBelowConstraint(
    private val startOrCenterFreqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startOrCenterFreqSwitch.start)
            // The gap is itemSpace minus 2dp. For example, an itemSpace of 8dp leaves 6dp between
            // the switch's bottom and this widget.
            top.linkTo(startOrCenterFreqSwitch.bottom, itemSpace - 2.dp)
        }
    }
}
