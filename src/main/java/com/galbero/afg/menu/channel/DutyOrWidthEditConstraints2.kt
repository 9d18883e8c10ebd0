/*
 * Places a ConstraintLayout child on the start side of dutyOrWidthEdit and level with it, unlike
 * DutyOrWidthEditConstraints, which stacks the child below.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DutyOrWidthEditConstraints2(
  private val dutyOrWidthEdit: ConstrainedLayoutReference,
  private val itemSpace: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constraints: ConstrainScope) {
    constraints.apply {
      end.linkTo(anchor = dutyOrWidthEdit.start, margin = itemSpace.dp)
      // Linking both top and bottom to dutyOrWidthEdit centres the child vertically on it.
      top.linkTo(anchor = dutyOrWidthEdit.top)
      bottom.linkTo(anchor = dutyOrWidthEdit.bottom)
    }
  }
}
