/*
 * Constrain block that puts a composable 5 dp before scaleEdit's start edge.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint28(private val scaleEdit: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.end.linkTo(scaleEdit.start, 5.dp)
    // Linking both top and bottom to scaleEdit centres the composable vertically on it.
    constrainScope.top.linkTo(scaleEdit.top)
    constrainScope.bottom.linkTo(scaleEdit.bottom)
  }
}
