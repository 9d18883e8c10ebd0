/*
 * Places a ConstraintLayout child on the start side of arbWaveName, vertically centred on it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ArbWaveNameConstraints(
  private val arbWaveName: ConstrainedLayoutReference,
  private val itemSpace: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constraints: ConstrainScope) {
    constraints.apply {
      // itemSpace is taken as dp, so 8f leaves an 8.dp gap before arbWaveName's start.
      end.linkTo(anchor = arbWaveName.start, margin = itemSpace.dp)
      top.linkTo(anchor = arbWaveName.top)
      bottom.linkTo(anchor = arbWaveName.bottom)
    }
  }
}
