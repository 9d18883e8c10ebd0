/*
 * Places an item after the end edge of modTitle1, itemSpace away from it, with the two top edges
 * lined up.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda2(
  private val modTitle1: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(anchor = modTitle1.end, margin = itemSpace)
    // The bottom is left unlinked, so only the top edges line up when the heights differ.
    constrain.top.linkTo(anchor = modTitle1.top)
  }
}
