/*
 * Supplies a constraint block that places an element just before invertButton, vertically centered
 * on it.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[invertButton] invertButton
 */
internal class SettingContentConstraintLambda3(private val invertButton: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(trackSpinnerConstrainScope: ConstrainScope) {
        with(trackSpinnerConstrainScope) {
            // The end edge stops 5 dp before invertButton's start: in a left-to-right layout, a
            // start at 120 dp puts this end at 115 dp.
            end.linkTo(invertButton.start, 5.dp)
            top.linkTo(invertButton.top)
            bottom.linkTo(invertButton.bottom)
        }
    }
}
