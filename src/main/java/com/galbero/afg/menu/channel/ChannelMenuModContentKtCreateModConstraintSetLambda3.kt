/*
 * Puts an item under modTitle1, with its start edge matching the title's start and a vertical gap
 * of itemSpace.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda3(
  private val modTitle1: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(anchor = modTitle1.start)
    // Only start and top are linked, so the item's width and its end position come from its own
    // content.
    constrain.top.linkTo(anchor = modTitle1.bottom, margin = itemSpace)
  }
}
