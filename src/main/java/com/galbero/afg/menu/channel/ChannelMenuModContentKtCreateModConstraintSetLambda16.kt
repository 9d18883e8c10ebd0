/*
 * Places an item after the end edge of modShapeSpinner, itemSpace away from it, and centres it
 * vertically on that spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuModContentKtCreateModConstraintSetLambda16(
  private val modShapeSpinner: ConstrainedLayoutReference,
  private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(anchor = modShapeSpinner.end, margin = itemSpace)
    constrain.top.linkTo(anchor = modShapeSpinner.top)
    // Linking both top and bottom to the spinner centres the item vertically, even when the two
    // heights differ.
    constrain.bottom.linkTo(anchor = modShapeSpinner.bottom)
  }
}
