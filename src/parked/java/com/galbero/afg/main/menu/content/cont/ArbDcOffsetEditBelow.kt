/*
 * Places an element below the offset editor: its start sits 15dp inward from the editor's start,
 * and its top sits 10dp under the editor's bottom.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于偏移量编辑控件下方
 */
internal class ArbDcOffsetEditBelow(
    private val offsetEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(offsetEdit.start, 15.dp)
        scope.top.linkTo(offsetEdit.bottom, 10.dp)
    }
}
