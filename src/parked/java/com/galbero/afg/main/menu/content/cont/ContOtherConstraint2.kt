/*
 * Places a composable 5 dp after the end edge of the referenced element, with the tops of both
 * aligned.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *频率
 * */
internal class ContOtherConstraint2(private val freqSwitch:ConstrainedLayoutReference): (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(freqSwitch.end, margin = 5.dp)
        // Only the top is linked, so the item is top-aligned, not centred, when its height differs
        // from the element's height.
        scope.top.linkTo(freqSwitch.top)
    }
}
