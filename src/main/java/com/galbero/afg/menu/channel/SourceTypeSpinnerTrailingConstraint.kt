/*
 * Places a widget before the source type spinner, with an itemSpace gap, on the same row.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 位于源类型 spinner 前方，与其上下对齐。 */
internal class SourceTypeSpinnerTrailingConstraint(
    private val sourceTypeSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(sourceTypeSpinner.start, itemSpace)
            // Linking both top and bottom to the spinner's edges centres the widget vertically on
            // the spinner. Its height is not set here, so it is not stretched.
            top.linkTo(sourceTypeSpinner.top)
            bottom.linkTo(sourceTypeSpinner.bottom)
        }
    }
}
