/*
 * Repeats the PhaseEditConstraints layout: a child start-aligned with phaseEdit and placed beneath
 * it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PhaseEditConstraints3(
  private val phaseEdit: ConstrainedLayoutReference,
  private val itemSpace: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constraints: ConstrainScope) {
    constraints.apply {
      start.linkTo(anchor = phaseEdit.start)
      // The top link's margin is itemSpace in dp, so 10f gives a 10.dp vertical gap.
      top.linkTo(anchor = phaseEdit.bottom, margin = itemSpace.dp)
    }
  }
}
