/*
 * Stretches a ConstraintLayout child from freqSwitch's end to the parent's end, at freqSwitch's
 * height.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FreqSwitchConstraints(
  private val freqSwitch: ConstrainedLayoutReference,
  private val itemSpace: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constraints: ConstrainScope) {
    constraints.apply {
      start.linkTo(anchor = freqSwitch.end, margin = itemSpace.dp)
      end.linkTo(anchor = parent.end
      )
      // The width fills the span between the two horizontal links: with freqSwitch ending at
      // 100.dp, the parent ending at 300.dp and itemSpace 8f, it is 192.dp.
      width = Dimension.fillToConstraints
      top.linkTo(anchor = freqSwitch.top)
      bottom.linkTo(anchor = freqSwitch.bottom)
      height = Dimension.fillToConstraints
    }
  }
}
