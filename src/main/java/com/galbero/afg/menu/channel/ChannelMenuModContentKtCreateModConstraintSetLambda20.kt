/*
 * Puts an item below modPortSpinner, starting at the spinner's start edge and separated from its
 * bottom by itemSpace.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda20(
  private val modPortSpinner: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(anchor = modPortSpinner.start)
    // No end or bottom constraint is set, so the item's width and height come from its own
    // content.
    constrain.top.linkTo(anchor = modPortSpinner.bottom, margin = itemSpace)
  }
}
