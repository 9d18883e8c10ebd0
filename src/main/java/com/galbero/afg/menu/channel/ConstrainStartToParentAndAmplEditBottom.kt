/*
 * Fixes a composable's start 85 dp in from the parent's start and places its top below amplEdit's
 * bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainStartToParentAndAmplEditBottom constructor(
    private val amplEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start, 85.dp, 0.dp)
        // This gap is itemSpace minus 2 dp, so an itemSpace of 10.dp gives 8.dp.
        constrain.top.linkTo(amplEdit.bottom, itemSpace - 2.dp, 0.dp)
    }
}
