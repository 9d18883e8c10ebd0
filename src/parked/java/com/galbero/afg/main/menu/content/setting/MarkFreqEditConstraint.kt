/*
 * Implements the function type that ConstraintLayout's constrainAs takes: it places an element 5
 * dp before the reference's start and centres it vertically between the reference's top and
 * bottom.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MarkFreqEditConstraint(private val markFreqEdit:ConstrainedLayoutReference) : (ConstrainScope)->Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(markFreqEdit.start, 5.dp)
        constrain.top.linkTo(markFreqEdit.top, 0.dp)
        constrain.bottom.linkTo(markFreqEdit.bottom, 0.dp)
    }
}
