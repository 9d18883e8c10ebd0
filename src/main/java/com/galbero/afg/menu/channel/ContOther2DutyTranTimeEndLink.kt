/*
 * Places an element to the left of dutyTranTimeEdit, ending itemSpace before its start, and
 * centres it vertically by linking top and bottom to that reference.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ContOther2DutyTranTimeEndLink(
    private val dutyTranTimeEdit: ConstrainedLayoutReference,
    private val itemSpace:Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(dutyTranTimeEdit.start, margin = itemSpace)
        p1.top.linkTo(dutyTranTimeEdit.top)
        p1.bottom.linkTo(dutyTranTimeEdit.bottom)
    }
}
