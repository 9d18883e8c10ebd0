/*
 * Supplies a constraint block that aligns an element's start with trackSpinner and places it below
 * settingLine.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[trackSpinner] trackSpinner
 * @param[settingLine] settingLine
 */
internal class SettingContentConstraintLambda29(
    private val trackSpinner: ConstrainedLayoutReference,
    private val settingLine: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(reuseSpinnerConstrainScope: ConstrainScope) {
        with(reuseSpinnerConstrainScope) {
            // Horizontal position follows trackSpinner and vertical position follows settingLine,
            // so moving either reference shifts the element along only one axis.
            start.linkTo(trackSpinner.start)
            top.linkTo(settingLine.bottom, 5.dp)
        }
    }
}
