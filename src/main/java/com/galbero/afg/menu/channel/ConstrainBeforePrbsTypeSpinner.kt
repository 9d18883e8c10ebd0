/*
 * Puts an element on the start side of prbsTypeSpinner with an itemSpace gap, centred on the
 * spinner vertically.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBeforePrbsTypeSpinner(private val prbsTypeSpinner: ConstrainedLayoutReference,
                                              private val itemSpace: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(prbsTypeSpinner.start, margin = itemSpace)
            top.linkTo(prbsTypeSpinner.top)
            // Top and bottom both link to the spinner, so a shorter element sits midway.
            bottom.linkTo(prbsTypeSpinner.bottom)
        }
    }
}
