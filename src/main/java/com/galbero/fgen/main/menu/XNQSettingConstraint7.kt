/*
 * Constrain block that places a composable 10 dp below markSwitch with start edges aligned, so it
 * begins the next row in that column.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint7(private val markSwitch: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.start.linkTo(markSwitch.start);
    constrainScope.top.linkTo(markSwitch.bottom, 10.dp);
  }
}
