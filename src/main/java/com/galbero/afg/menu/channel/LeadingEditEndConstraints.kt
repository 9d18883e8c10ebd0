/*
 * Puts a ConstraintLayout child below leadingEdit with their end edges aligned, unlike
 * LeadingEditConstraints, which places the child beside it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LeadingEditEndConstraints(
  private val leadingEdit: ConstrainedLayoutReference,
  private val itemSpace: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constraints: ConstrainScope) {
    constraints.apply {
      end.linkTo(anchor = leadingEdit.end)
      // itemSpace, in dp, sets the vertical gap below leadingEdit.
      top.linkTo(anchor = leadingEdit.bottom, margin = itemSpace.dp)
    }
  }
}
