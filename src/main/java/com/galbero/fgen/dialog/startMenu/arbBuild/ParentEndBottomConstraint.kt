/*
 * Anchors an element to the parent's bottom end corner. Its end sits 30 dp inside the parent's
 * end, and its bottom is flush with the parent's bottom.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ParentEndBottomConstraint() : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            end.linkTo(parent.end, margin = 30.dp)
            bottom.linkTo(parent.bottom)
        }
    }
}
