/*
 * Aligns a composable's start with sourceSpinner's start and places its top below the spinner's
 * bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainSourceSpinnerStartAndBottomOffset constructor(
    private val sourceSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(sourceSpinner.start, 0.dp, 0.dp)
        // The gap is itemSpace less 3 dp, so an itemSpace of 8.dp leaves 5.dp.
        constrain.top.linkTo(sourceSpinner.bottom, itemSpace - 3.dp, 0.dp)
    }
}
