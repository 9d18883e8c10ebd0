/*
 * Supplies a constraint block that places an element 5 dp below scaleEdit, with their end edges
 * aligned.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[scaleEdit] scaleEdit
 */
internal class SettingContentConstraintLambda33(private val scaleEdit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(endCycleConstrainScope: ConstrainScope) {
        with(endCycleConstrainScope) {
            end.linkTo(scaleEdit.end)
            // The gap is measured from scaleEdit's bottom, so a bottom at 40 dp puts this
            // element's top at 45 dp.
            top.linkTo(scaleEdit.bottom, 5.dp)
        }
    }
}
