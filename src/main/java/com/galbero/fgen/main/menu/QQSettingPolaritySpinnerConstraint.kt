/*
 * Places an element to the left of the referenced polarity spinner, keeping a 5 dp gap between its
 * end and the spinner's start.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingPolaritySpinnerConstraint(
    private val polaritySpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(polaritySpinner.start, margin = 5.dp)
            top.linkTo(polaritySpinner.top)
            // Top and bottom both link to the spinner, so the element stays vertically centred on
            // it.
            bottom.linkTo(polaritySpinner.bottom)
        }
    }
}
