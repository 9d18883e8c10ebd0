/*
 * Constrain block that stacks a composable 5 dp below waveFormSpinner with end edges aligned, so
 * any extra width grows toward the start side.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint33(private val waveFormSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.end.linkTo(waveFormSpinner.end)
    constrainScope.top.linkTo(waveFormSpinner.bottom, 5.dp)
  }
}
