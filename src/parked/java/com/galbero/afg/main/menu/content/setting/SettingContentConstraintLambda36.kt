/*
 * Pins an element to the parent's top end corner as a constraint block.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.constraintlayout.compose.ConstrainScope

/**@Description Setting 页面组件约束条件
 */
internal object SettingContentConstraintLambda36 : (ConstrainScope) -> Unit {
    override fun invoke(exportCSVConstrainScope: ConstrainScope) {
        with(exportCSVConstrainScope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
