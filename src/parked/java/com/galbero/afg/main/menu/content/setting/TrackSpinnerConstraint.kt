/*
 * Supplies a constraint block that puts an element 5 dp before the track spinner's start; linking
 * both its top and bottom to the spinner centres it vertically against it.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TrackSpinnerConstraint(private val trackSpinner: ConstrainedLayoutReference) : (ConstrainScope)->Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(trackSpinner.start, 5.dp)
        constrain.top.linkTo(trackSpinner.top, 0.dp)
        constrain.bottom.linkTo(trackSpinner.bottom, 0.dp)
    }
}
