/*
 * Places an item before the start edge of modPolaritySpinner, itemSpace away from it, and
 * vertically centres it on that spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda21(
  private val modPolaritySpinner: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.end.linkTo(anchor = modPolaritySpinner.start, margin = itemSpace)
    constrain.top.linkTo(anchor = modPolaritySpinner.top)
    // The top and bottom links together centre the item vertically on the spinner, whatever the
    // difference in their heights.
    constrain.bottom.linkTo(anchor = modPolaritySpinner.bottom)
  }
}
