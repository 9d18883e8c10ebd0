/*
 * Constrain block that puts a composable 5 dp before markSwitch's start edge and centres it
 * vertically on the switch through matching top and bottom links.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint6(private val markSwitch: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.end.linkTo(markSwitch.start, 5.dp);
    constrainScope.top.linkTo(markSwitch.top);
    constrainScope.bottom.linkTo(markSwitch.bottom);
  }
}
