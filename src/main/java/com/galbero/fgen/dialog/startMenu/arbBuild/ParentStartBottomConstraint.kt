package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Bottom-start corner of the parent; only the start is inset 30dp, mirroring
 * ParentEndBottomConstraint.
 */
internal class ParentStartBottomConstraint() : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            start.linkTo(parent.start, margin = 30.dp)
            bottom.linkTo(parent.bottom)
        }
    }
}
