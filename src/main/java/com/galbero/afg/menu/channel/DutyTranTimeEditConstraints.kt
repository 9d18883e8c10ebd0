/*
 * Places a ConstraintLayout child just before dutyTranTimeEdit on the start side, sharing its
 * vertical span.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DutyTranTimeEditConstraints(
  private val dutyTranTimeEdit: ConstrainedLayoutReference,
  private val itemSpace: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constraints: ConstrainScope) {
    constraints.apply {
      // An itemSpace of 12f becomes 12.dp between the child's end and dutyTranTimeEdit's start.
      end.linkTo(anchor = dutyTranTimeEdit.start, margin = itemSpace.dp)
      top.linkTo(anchor = dutyTranTimeEdit.top)
      bottom.linkTo(anchor = dutyTranTimeEdit.bottom)
    }
  }
}
