/*
 * Supplies a constraint block that stacks an element 10 dp below the polarity spinner reference
 * and aligns their start edges, so it sits directly underneath.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PolaritySpinnerConstraint(private val polaritySpinner:ConstrainedLayoutReference) : (ConstrainScope)->Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(polaritySpinner.start, 0.dp)
        constrain.top.linkTo(polaritySpinner.bottom, 10.dp)
    }
}
