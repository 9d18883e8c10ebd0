/*
 * Supplies a constraint block that places an element 5 dp before freqEdit, vertically centered on
 * it.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[freqEdit] freqEdit
 */
internal class SettingContentConstraintLambda34(private val freqEdit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(startSweepConstrainScope: ConstrainScope) {
        with(startSweepConstrainScope) {
            // Only the end edge is anchored horizontally, so the element keeps its own width and
            // extends toward the start side.
            end.linkTo(freqEdit.start, 5.dp)
            top.linkTo(freqEdit.top)
            bottom.linkTo(freqEdit.bottom)
        }
    }
}
