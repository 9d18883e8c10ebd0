/*
 * Places a widget on the next row below the source type spinner, aligned with the spinner's start
 * edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 源类型 spinner 所在行的下层布局。 */
internal class SourceTypeSpinnerBelowConstraint(
    private val sourceTypeSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(sourceTypeSpinner.start)
            // The gap is itemSpace minus 2dp. For example, an itemSpace of 8dp gives a 6dp gap
            // below the spinner's bottom.
            top.linkTo(sourceTypeSpinner.bottom, itemSpace - 2.dp)
        }
    }
}
