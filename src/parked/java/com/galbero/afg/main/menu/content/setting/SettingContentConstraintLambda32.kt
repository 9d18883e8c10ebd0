/*
 * Supplies a constraint block that places an element 5 dp before waveFormSpinner, vertically
 * centered on it.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[waveFormSpinner] waveFormSpinner
 */
internal class SettingContentConstraintLambda32(private val waveFormSpinner: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(rowSpinnerOfEndSweepConstrainScope: ConstrainScope) {
        with(rowSpinnerOfEndSweepConstrainScope) {
            end.linkTo(waveFormSpinner.start, 5.dp)
            // The paired top and bottom links to waveFormSpinner center the element on it;
            // dropping either link would leave it only edge-aligned.
            top.linkTo(waveFormSpinner.top)
            bottom.linkTo(waveFormSpinner.bottom)
        }
    }
}
