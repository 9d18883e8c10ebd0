/*
 * Places an item 5 dp left of idleLevelEdit and aligns their top edges, as a block usable with
 * constrainAs.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QQSettingContentConstraint28(
    private val idleLevelEdit: ConstrainedLayoutReference,
) : (ConstrainScope)->Unit
{
    override fun invoke(constrain: ConstrainScope) {
        // Only the tops are linked, so an item of a different height hangs downward from the
        // shared top edge.
        constrain.end.linkTo(idleLevelEdit.start, margin = 5.dp)
        constrain.top.linkTo(idleLevelEdit.top)
    }
}
