/*
 * Constrain block that begins a new row: the composable lines up with syncButton's start edge and
 * sits 10 dp below settingLine.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint4(private val syncButton: ConstrainedLayoutReference, private val settingLine: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.start.linkTo(syncButton.start)
    constrainScope.top.linkTo(settingLine.bottom, 10.dp)
  }
}
