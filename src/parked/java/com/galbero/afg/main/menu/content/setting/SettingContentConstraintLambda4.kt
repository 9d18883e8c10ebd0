/*
 * Supplies a constraint block that aligns an element's start with syncButton and places it 10 dp
 * below settingLine.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**@Description Setting 页面组件约束条件
 * @param[syncButton] syncButton
 * @param[settingLine] settingLine
 */
internal class SettingContentConstraintLambda4(
    private val syncButton: ConstrainedLayoutReference,
    private val settingLine: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(waveformSpinnerConstrainScope: ConstrainScope) {
        with(waveformSpinnerConstrainScope) {
            start.linkTo(syncButton.start)
            // A settingLine bottom at 60 dp puts this element's top at 70 dp, while horizontal
            // placement comes from syncButton alone.
            top.linkTo(settingLine.bottom, 10.dp)
        }
    }
}
