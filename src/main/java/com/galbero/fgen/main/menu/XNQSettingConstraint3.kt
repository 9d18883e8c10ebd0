/*
 * Constrain block that puts a composable 5 dp before invertButton's start edge.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint3(private val invertButton: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.end.linkTo(invertButton.start, 5.dp)
    // With top and bottom both tied to invertButton, the composable is centred vertically against
    // that button.
    constrainScope.top.linkTo(invertButton.top)
    constrainScope.bottom.linkTo(invertButton.bottom)
  }
}
