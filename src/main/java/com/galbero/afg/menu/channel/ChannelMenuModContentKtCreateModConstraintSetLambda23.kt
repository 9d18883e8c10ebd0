/*
 * Places an item after the end edge of sumShapeSpinner, itemSpace away from it, and centres it
 * vertically on that spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda23(
  private val sumShapeSpinner: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(anchor = sumShapeSpinner.end, margin = itemSpace)
    constrain.top.linkTo(anchor = sumShapeSpinner.top)
    // Tying the bottom as well as the top centres the item on the spinner instead of only aligning
    // their top edges.
    constrain.bottom.linkTo(anchor = sumShapeSpinner.bottom)
  }
}
