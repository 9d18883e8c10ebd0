/*
 * Supplies a constraint block that places an element 5 dp before scaleEdit on the same row.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[scaleEdit] scaleEdit
 */
internal class SettingContentConstraintLambda30(private val scaleEdit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(endCycleConstrainScope: ConstrainScope) {
        with(endCycleConstrainScope) {
            end.linkTo(scaleEdit.start, 5.dp)
            // Linking both top and bottom to scaleEdit centers the element vertically on it,
            // rather than aligning only the top edges.
            top.linkTo(scaleEdit.top)
            bottom.linkTo(scaleEdit.bottom)
        }
    }
}
