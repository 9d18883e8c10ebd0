/*
 * Anchors a composable's end itemSpace before offsetEdit's start and aligns its top with
 * amplEdit's top. Its horizontal and vertical positions therefore come from two different views.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainOffsetEditAndAmplEdit constructor(
    private val offsetEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(offsetEdit.start, itemSpace, 0.dp)
        constrain.top.linkTo(amplEdit.top, 0.dp, 0.dp)
    }
}
