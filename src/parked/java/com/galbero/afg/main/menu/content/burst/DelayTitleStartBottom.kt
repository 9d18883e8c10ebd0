/*
 * Stacks a composable under the delay title, sharing the title's start edge and sitting 5 dp below
 * its bottom. No end or right-side constraint is set.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DelayTitleStartBottom(private val delayTitle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(delayTitle.start)
        scope.top.linkTo(delayTitle.bottom, margin = 5.dp)
    }
}
