/*
 * Supplies a constraint block that centers an element horizontally in the parent, 10 dp below
 * markFreqEdit.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[markFreqEdit] markFreqEdit
 */
internal class SettingContentConstraintLambda27(private val markFreqEdit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(startConstrainScope: ConstrainScope) {
        with(startConstrainScope) {
            // Tying both start and end to the parent centers the element between the parent's
            // edges at the default bias.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(markFreqEdit.bottom, 10.dp)
        }
    }
}
