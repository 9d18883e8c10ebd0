/*
 * Supplies a constraint block whose horizontal anchor is syncPortSpinner's end and whose vertical
 * anchor is sumButton's top.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[syncPortSpinner] syncPortSpinner
 * @param[sumButton] sumButton
 */
internal class SettingContentConstraintLambda31(
    private val syncPortSpinner: ConstrainedLayoutReference,
    private val sumButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(sweepSpinnerConstrainScope: ConstrainScope) {
        with(sweepSpinnerConstrainScope) {
            end.linkTo(syncPortSpinner.end)
            // Only the top is linked, so the element shares sumButton's top edge and is not
            // centered on it when their heights differ.
            top.linkTo(sumButton.top)
        }
    }
}
