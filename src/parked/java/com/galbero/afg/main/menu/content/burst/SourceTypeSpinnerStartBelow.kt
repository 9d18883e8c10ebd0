/*
 * Stacks a composable under the source type spinner, sharing the spinner's start edge and sitting
 * 5 dp below its bottom. It sets the same links as SourceTypeSpinnerStartBottom.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SourceTypeSpinnerStartBelow(private val sourceTypeSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(sourceTypeSpinner.start)
        scope.top.linkTo(sourceTypeSpinner.bottom, margin = 5.dp)
    }
}
