/*
 * Places an element just before the referenced mark-frequency edit, with its end 5 dp from the
 * edit's start.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingMarkFreqEditConstraint(
    private val markFreqEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(markFreqEdit.start, margin = 5.dp)
            top.linkTo(markFreqEdit.top)
            // Linking both top and bottom to the edit centres this element vertically on it.
            bottom.linkTo(markFreqEdit.bottom)
        }
    }
}
