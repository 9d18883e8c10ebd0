/*
 * Constrains one ConstraintLayout child when invoked as its constrain block, placing it to the
 * left of offsetEdit and level with amplEdit.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuContOtherConstraint6(
  private val offsetEdit: ConstrainedLayoutReference,
  private val itemSpace: Dp,
  private val amplEdit: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    // Only the end is anchored horizontally, so the child's width extends leftward from
    // offsetEdit.
    scope.end.linkTo(offsetEdit.start, margin = itemSpace)
    scope.top.linkTo(amplEdit.top)
  }
}
