/*
 * Constrains a child to start-align under amplEdit and picks the vertical gap from the third value
 * of harmType.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.galbero.fgen.cil.TApiHarmonicTypeEnum

internal class ChannelMenuContOtherConstraint9(
  private val amplEdit: ConstrainedLayoutReference,
  private val harmType: Triple<Int, Int, Int>?,
  private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
  /**
   * The gap is itemSpace minus 2 dp only when the third value of harmType equals
   * API_HARM_ORD.value1, so 8.dp becomes 6.dp. Any other type keeps the full 8.dp.
   */
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(amplEdit.start)
    // A missing harmonic type falls back to the full item spacing
    scope.top.linkTo(amplEdit.bottom, margin = if (harmType != null && harmType.third == TApiHarmonicTypeEnum.API_HARM_ORD.value1) itemSpace - 2.dp else itemSpace)
  }
}
