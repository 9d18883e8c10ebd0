/*
 * Supplies a ConstraintLayout constraint block that places an element at the parent's end, just
 * below markSwitch.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[markSwitch] markSwitch
 */
internal class SettingContentConstraintLambda26(private val markSwitch: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(includeConstrainScope: ConstrainScope) {
        with(includeConstrainScope) {
            // With no start link, the element stays flush against the parent's end edge.
            end.linkTo(parent.end)
            top.linkTo(markSwitch.bottom, 5.dp)
        }
    }
}
