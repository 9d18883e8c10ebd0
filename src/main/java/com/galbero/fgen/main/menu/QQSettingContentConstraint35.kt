/*
 * Places an item 5 dp to the left of waveFormSpinner.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint35(
    private val waveFormSpinner: ConstrainedLayoutReference,
) : (ConstrainScope)->Unit
{
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(waveFormSpinner.start, margin = 5.dp)
        constrain.top.linkTo(waveFormSpinner.top)
        // Linking both top and bottom to the spinner centres the item vertically on it, whatever
        // their heights.
        constrain.bottom.linkTo(waveFormSpinner.bottom)
    }
}
