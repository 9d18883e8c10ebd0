/*
 * Pins an item's end edge to freqEdit's end, so the two right-align, and pins its top edge to
 * offsetSwitch's top. No margins are applied, so the edges meet exactly.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**********************************************************
 * 与频率右边对齐，与偏移按钮顶部对齐
 **********************************************************/
internal class ConstrainFreqEditEnd(
    private val freqEdit: ConstrainedLayoutReference,
    private val offsetSwitch: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        end.linkTo(freqEdit.end)
        top.linkTo(offsetSwitch.top)
    }
}
