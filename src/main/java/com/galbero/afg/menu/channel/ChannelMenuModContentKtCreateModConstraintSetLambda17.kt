/*
 * Places an item before the start edge of modShapeSpinner, itemSpace away from it, and centres it
 * vertically on that spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda17(
  private val modShapeSpinner: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.end.linkTo(anchor = modShapeSpinner.start, margin = itemSpace)
    constrain.top.linkTo(anchor = modShapeSpinner.top)
    // Both vertical edges are tied to the spinner, so the item stays centred on its row instead of
    // just sharing its top.
    constrain.bottom.linkTo(anchor = modShapeSpinner.bottom)
  }
}
