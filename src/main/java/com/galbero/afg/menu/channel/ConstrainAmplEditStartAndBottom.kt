/*
 * Pins a composable's start to amplEdit's start and places its top just under amplEdit's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAmplEditStartAndBottom constructor(
    private val amplEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(amplEdit.start, 0.dp, 0.dp)
        // The top gap is itemSpace minus 3 dp, so an itemSpace of 10.dp gives 7.dp.
        constrain.top.linkTo(amplEdit.bottom, itemSpace - 3.dp, 0.dp)
    }
}
