/*
 * Centres a layout item horizontally in the parent, because its start and end both link to the
 * parent's edges, and sets its top 10 dp below the given reference's bottom.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MarkFreqEditConstraint(private val markFreqEdit: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(markFreqEdit.bottom, 10.dp)
    }

}
