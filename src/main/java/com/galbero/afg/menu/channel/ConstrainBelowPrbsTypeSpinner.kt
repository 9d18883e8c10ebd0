/*
 * Places an element below prbsTypeSpinner, aligned with the spinner's start.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowPrbsTypeSpinner(private val prbsTypeSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(prbsTypeSpinner.start)
            // A fixed 10.dp gap separates them; the constructor offers no way to change it.
            top.linkTo(prbsTypeSpinner.bottom, margin = 10.dp)
        }
    }
}
