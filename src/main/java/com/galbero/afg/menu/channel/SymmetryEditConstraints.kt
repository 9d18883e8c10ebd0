/*
 * Places a ConstraintLayout child just before symmetryEdit on the start side, centred on
 * symmetryEdit's height.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SymmetryEditConstraints(
  private val symmetryEdit: ConstrainedLayoutReference,
  private val itemSpace: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constraints: ConstrainScope) {
    constraints.apply {
      // An itemSpace of 4f yields a 4.dp gap between this child's end and symmetryEdit's start.
      end.linkTo(anchor = symmetryEdit.start, margin = itemSpace.dp)
      top.linkTo(anchor = symmetryEdit.top)
      bottom.linkTo(anchor = symmetryEdit.bottom)
    }
  }
}
