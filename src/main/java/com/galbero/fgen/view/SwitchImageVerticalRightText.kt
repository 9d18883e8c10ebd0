/*
 * Aligns the composable's end with the right text's end and rests its bottom on that text's top,
 * so it sits just above the text.
 */
package com.galbero.fgen.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SwitchImageVerticalRightText(private val rightText: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            end.linkTo(rightText.end)
            bottom.linkTo(rightText.top)
        }
    }
}
