/*
 * Puts an item under modSourceSpinner, with its start edge matching the spinner's start and a
 * vertical gap of itemSpace.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda18(
  private val modSourceSpinner: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(anchor = modSourceSpinner.start)
    // With no end or bottom link, the item keeps its own size and only its start and top positions
    // are fixed.
    constrain.top.linkTo(anchor = modSourceSpinner.bottom, margin = itemSpace)
  }
}
