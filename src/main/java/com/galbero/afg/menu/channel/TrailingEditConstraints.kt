/*
 * Positions a ConstraintLayout child on the start side of trailingEdit, vertically centred against
 * it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TrailingEditConstraints(
  private val trailingEdit: ConstrainedLayoutReference,
  private val itemSpace: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constraints: ConstrainScope) {
    constraints.apply {
      // The margin is itemSpace converted with .dp, so 16f separates the two by 16.dp.
      end.linkTo(anchor = trailingEdit.start, margin = itemSpace.dp)
      top.linkTo(anchor = trailingEdit.top)
      bottom.linkTo(anchor = trailingEdit.bottom)
    }
  }
}
