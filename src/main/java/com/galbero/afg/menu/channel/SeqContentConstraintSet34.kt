/*
 * Places one composable under the source spinner, sharing its start edge, with a fixed gap of 10
 * dp.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item below the source spinner, start-aligned with it
 */
internal class SeqContentConstraintSet34(
        private val sourceSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            start.linkTo(sourceSpinner.start)
            // The amplitude edit sets use a 16 dp gap; this gap is 10 dp.
            top.linkTo(sourceSpinner.bottom, margin = 10.dp)
        }
    }
}
