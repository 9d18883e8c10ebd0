/*
 * Places an element 7 dp before the setting element's start, running from the parent's top down to
 * the couple element's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 频道耦合子设置的右上约束。
 */
internal class SettingCoupleConstraint(
    private val setting: ConstrainedLayoutReference,
    private val couple: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = constrain.run {
        end.linkTo(setting.start, margin = 7.dp)
        top.linkTo(parent.top)
        bottom.linkTo(couple.bottom)
        // fillToConstraints makes the height equal the span between the parent's top and the
        // couple element's bottom.
        height = Dimension.fillToConstraints
    }

}
