/*
 * Places an item before the start edge of sumShapeSpinner, itemSpace away from it, and centres it
 * vertically against that spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda24(
  private val sumShapeSpinner: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.end.linkTo(anchor = sumShapeSpinner.start, margin = itemSpace)
    constrain.top.linkTo(anchor = sumShapeSpinner.top)
    // The top and bottom links together centre the item vertically on the spinner, whatever the
    // difference in their heights.
    constrain.bottom.linkTo(anchor = sumShapeSpinner.bottom)
  }
}
