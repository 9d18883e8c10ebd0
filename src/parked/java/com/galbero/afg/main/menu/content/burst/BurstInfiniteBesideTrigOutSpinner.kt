/*
 * Places a composable so its end sits 5 dp before the given trigger-out spinner's start. Linking
 * both its top and bottom centres it vertically on that spinner.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BurstInfiniteBesideTrigOutSpinner(
    private val trigOutSpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(trigOutSpinner.start, margin = 5.dp)
            top.linkTo(trigOutSpinner.top)
            bottom.linkTo(trigOutSpinner.bottom)
        }
    }
}
