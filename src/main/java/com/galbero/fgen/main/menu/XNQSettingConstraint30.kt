/*
 * Constrain block that places a composable 5 dp before waveFormSpinner's start edge, on the same
 * row.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint30(private val waveFormSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.end.linkTo(waveFormSpinner.start, 5.dp)
    // Tying both top and bottom to the spinner centres the composable vertically on it.
    constrainScope.top.linkTo(waveFormSpinner.top)
    constrainScope.bottom.linkTo(waveFormSpinner.bottom)
  }
}
