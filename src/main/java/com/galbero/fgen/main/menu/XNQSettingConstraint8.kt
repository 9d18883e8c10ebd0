/*
 * Constrain block that places a composable 5 dp before markFreqEdit's start edge.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint8(
    private val markFreqEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.end.linkTo(markFreqEdit.start, 5.dp);
    // Linking both top and bottom to markFreqEdit centres the composable vertically against it.
    constrainScope.top.linkTo(markFreqEdit.top);
    constrainScope.bottom.linkTo(markFreqEdit.bottom);
  }
}
