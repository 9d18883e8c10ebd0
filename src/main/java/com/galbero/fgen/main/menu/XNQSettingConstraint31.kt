/*
 * Constrain block that stacks a composable 5 dp below scaleEdit with end edges aligned; with no
 * start link, a wider composable extends toward the start side.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint31(private val scaleEdit: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.end.linkTo(scaleEdit.end)
    constrainScope.top.linkTo(scaleEdit.bottom, 5.dp)
  }
}
