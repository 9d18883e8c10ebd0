/*
 * Constraint lambda that places an element just before the arbitrary-wave name, with its end 5dp
 * from the name's start.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于任意波名称之前，上下对齐
 */
internal class ArbDcEndBeforeArbWaveName(
    private val arbWaveName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(arbWaveName.start, 5.dp)
        // Linking both top and bottom to the name's edges centres this element vertically on the
        // name.
        scope.top.linkTo(arbWaveName.top)
        scope.bottom.linkTo(arbWaveName.bottom)
    }
}
