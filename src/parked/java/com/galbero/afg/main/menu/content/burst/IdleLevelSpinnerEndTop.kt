/*
 * Puts a composable 5 dp to the right of the idle level spinner's end edge, with its top aligned
 * to the spinner's top.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IdleLevelSpinnerEndTop(private val idleLevelSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(idleLevelSpinner.end, margin = 5.dp)
        scope.top.linkTo(idleLevelSpinner.top)
    }
}
