/*
 * Right-aligns the item with waveFormSpinner's end and places its top 5 dp below the spinner's
 * bottom.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint38(
    private val waveFormSpinner: ConstrainedLayoutReference,
) : (ConstrainScope)->Unit
{
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(waveFormSpinner.end)
        constrain.top.linkTo(waveFormSpinner.bottom,margin = 5.dp)
    }
}
