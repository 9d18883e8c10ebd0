/*
 * Constrain block that puts a composable 5 dp before freqEdit's start edge.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint32(private val freqEdit: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.end.linkTo(freqEdit.start, 5.dp)
    // The top and bottom links to freqEdit centre the composable vertically on that field.
    constrainScope.top.linkTo(freqEdit.top)
    constrainScope.bottom.linkTo(freqEdit.bottom)
  }
}
