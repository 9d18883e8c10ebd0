/*
 * Puts an item below modEdit2, lined up with its start edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda22(
  private val modEdit2: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(anchor = modEdit2.start)
    // The gap here is a fixed 16.dp rather than an itemSpace value, so changing the spacing that
    // is passed in elsewhere leaves this gap unchanged.
    constrain.top.linkTo(anchor = modEdit2.bottom, margin = 16.dp)
  }
}
