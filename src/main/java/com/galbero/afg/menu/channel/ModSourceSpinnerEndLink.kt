package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item before modSourceSpinner, separated by itemSpace, and centers it vertically on the spinner.
 */
internal class ModSourceSpinnerEndLink(
    private val modSourceSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            end.linkTo(modSourceSpinner.start, itemSpace)
            // Linking both top and bottom to the spinner centers the item vertically; dropping
            // either link would pin it to one edge.
            top.linkTo(modSourceSpinner.top)
            bottom.linkTo(modSourceSpinner.bottom)
        }
    }

}
