/*
 * Puts an element under amplEdit, sharing its start edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowAmplEdit(private val amplEdit: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(amplEdit.start)
            // The 16.dp gap is fixed here rather than passed in as itemSpace.
            top.linkTo(amplEdit.bottom, margin = 16.dp)
        }
    }
}
