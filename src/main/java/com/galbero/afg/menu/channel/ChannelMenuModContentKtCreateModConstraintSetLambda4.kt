/*
 * Places an item after the end edge of modSwitch2, itemSpace away from it, with the two top edges
 * lined up.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda4(
  private val modSwitch2: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(anchor = modSwitch2.end, margin = itemSpace)
    // The bottom is left unlinked, so the item lines up with the switch's top edge and is not
    // centred on it.
    constrain.top.linkTo(anchor = modSwitch2.top)
  }
}
