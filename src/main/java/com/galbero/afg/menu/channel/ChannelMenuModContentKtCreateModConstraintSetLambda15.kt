/*
 * Places an item directly below the modSourceSpinner reference, lined up with its start edge and
 * kept itemSpace below it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda15(
  private val modSourceSpinner: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(anchor = modSourceSpinner.start)
    // Only start and top are linked, so the item's end edge and width stay unconstrained.
    constrain.top.linkTo(anchor = modSourceSpinner.bottom, margin = itemSpace)
  }
}
