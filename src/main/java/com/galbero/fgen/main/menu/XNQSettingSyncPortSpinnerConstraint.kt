/*
 * Places an element to the left of the referenced sync-port spinner, leaving 5 dp between its end
 * and the spinner's start.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingSyncPortSpinnerConstraint(
    private val syncPortSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(syncPortSpinner.start, margin = 5.dp)
            top.linkTo(syncPortSpinner.top)
            // Both vertical edges link to the spinner, so the element sits centred against it.
            bottom.linkTo(syncPortSpinner.bottom)
        }
    }
}
