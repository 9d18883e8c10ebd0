/*
 * Constrains a ConstraintLayout child to start at a fixed indent from the parent and to sit one
 * itemSpace below amplEdit.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuContOtherConstraint7(
  private val amplEdit: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    // The fixed 95 dp indent means the horizontal position ignores amplEdit and itemSpace.
    scope.start.linkTo(scope.parent.start, margin = 95.dp)
    scope.top.linkTo(amplEdit.bottom, margin = itemSpace)
  }
}
