/*
 * Places a composable so its end sits 5 dp before the given source type spinner's start. Linking
 * both its top and bottom to the spinner's centres it vertically on the spinner.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BurstInfiniteBesideSourceTypeSpinner(
    private val sourceTypeSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(sourceTypeSpinner.start, margin = 5.dp)
            top.linkTo(sourceTypeSpinner.top)
            bottom.linkTo(sourceTypeSpinner.bottom)
        }
    }
}
