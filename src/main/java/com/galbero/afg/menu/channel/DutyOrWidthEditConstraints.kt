/*
 * Puts a ConstraintLayout child under dutyOrWidthEdit with both starts aligned; the end and bottom
 * are left unlinked.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DutyOrWidthEditConstraints(
  private val dutyOrWidthEdit: ConstrainedLayoutReference,
  private val itemSpace: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constraints: ConstrainScope) {
    constraints.apply {
      start.linkTo(anchor = dutyOrWidthEdit.start)
      // With itemSpace 8f, the child's top sits 8.dp below dutyOrWidthEdit's bottom.
      top.linkTo(anchor = dutyOrWidthEdit.bottom, margin = itemSpace.dp)
    }
  }
}
