/*
 * Constrains a child to share amplEdit's start edge and sit below it, with the vertical gap 2 dp
 * tighter than itemSpace.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuContOtherConstraint8(
  private val amplEdit: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(amplEdit.start)
    // For example, an itemSpace of 8.dp gives a 6.dp gap under amplEdit.
    scope.top.linkTo(amplEdit.bottom, margin = itemSpace - 2.dp)
  }
}
