/*
 * Constrain block that places a composable 10 dp under polaritySpinner with their start edges
 * aligned, continuing that start-aligned column.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint5(private val polaritySpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.start.linkTo(polaritySpinner.start)
    constrainScope.top.linkTo(polaritySpinner.bottom, 10.dp)
  }
}
