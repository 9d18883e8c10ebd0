/*
 * Puts a layout child left of arbWaveNameEdit, vertically centred on it through matching top and
 * bottom links. For example, an itemSpace of 8f leaves an 8 dp gap.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentConstraint68(val arbWaveNameEdit: ConstrainedLayoutReference, val itemSpace: Float) :
    (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        end.linkTo(arbWaveNameEdit.start, itemSpace.dp)
        top.linkTo(arbWaveNameEdit.top)
        bottom.linkTo(arbWaveNameEdit.bottom)
    }
}
