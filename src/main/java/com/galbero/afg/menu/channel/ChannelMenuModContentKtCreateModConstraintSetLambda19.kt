/*
 * Places an item before the start edge of modPortSpinner, itemSpace away from it, and centres it
 * vertically against that spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda19(
  private val modPortSpinner: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.end.linkTo(anchor = modPortSpinner.start, margin = itemSpace)
    constrain.top.linkTo(anchor = modPortSpinner.top)
    // Without this bottom link, the item would only share the spinner's top edge and would not be
    // vertically centred on it.
    constrain.bottom.linkTo(anchor = modPortSpinner.bottom)
  }
}
