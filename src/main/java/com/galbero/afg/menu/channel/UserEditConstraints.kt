/*
 * Places a ConstraintLayout child on the start side of userEdit, centred on userEdit's height.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class UserEditConstraints(
  private val userEdit: ConstrainedLayoutReference,
  private val itemSpace: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constraints: ConstrainScope) {
    constraints.apply {
      end.linkTo(anchor = userEdit.start, margin = itemSpace.dp)
      // Tying the top and bottom to userEdit's edges centres the child vertically on userEdit,
      // whatever the child's own height.
      top.linkTo(anchor = userEdit.top)
      bottom.linkTo(anchor = userEdit.bottom)
    }
  }
}
