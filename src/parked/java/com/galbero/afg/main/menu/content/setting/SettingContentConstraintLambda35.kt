/*
 * Supplies a constraint block that places an element 5 dp below waveFormSpinner, with their end
 * edges aligned.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[waveFormSpinner] waveFormSpinner
 */
internal class SettingContentConstraintLambda35(private val waveFormSpinner: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(rowSpinnerOfEndCycleConstrainScope: ConstrainScope) {
        with(rowSpinnerOfEndCycleConstrainScope) {
            // Matching end edges keeps the element lined up with waveFormSpinner's end, whichever
            // of the two is wider.
            end.linkTo(waveFormSpinner.end)
            top.linkTo(waveFormSpinner.bottom, 5.dp)
        }
    }
}
