/*
 * Constrain block that takes its horizontal position from one reference and its vertical position
 * from another: its end edge is flush with syncPortSpinner's end and its top is level with
 * sumButton's.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingConstraint29(
  private val syncPortSpinner: ConstrainedLayoutReference,
  private val sumButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.end.linkTo(syncPortSpinner.end)
    constrainScope.top.linkTo(sumButton.top)
  }
}
