/*
 * Supplies a constraint block that places an element immediately before sumButton on the same row.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[sumButton] sumButton
 */
internal class SettingContentConstraintLambda28(private val sumButton: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(sweepButtonConstrainScope: ConstrainScope) {
        with(sweepButtonConstrainScope) {
            end.linkTo(sumButton.start, 5.dp)
            // Tying top and bottom to sumButton's edges centers this element vertically on
            // sumButton, even when their heights differ.
            top.linkTo(sumButton.top)
            bottom.linkTo(sumButton.bottom)
        }
    }
}
