package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Top-start corner of the parent; only the start is inset 30dp, mirroring
 * ParentEndBottomConstraint.
 */
internal class ParentStartTopConstraint() : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            start.linkTo(parent.start, margin = 30.dp)
            top.linkTo(parent.top)
        }
    }
}
