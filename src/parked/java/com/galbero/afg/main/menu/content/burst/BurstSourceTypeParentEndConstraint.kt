/*
 * A constrain block that anchors a composable to the parent's end edge and takes its vertical
 * position from sourceTypeSpinner's top.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 右端对齐父组件，顶端与 sourceTypeSpinner 对齐
 */
internal class BurstSourceTypeParentEndConstraint(
    private val sourceTypeSpinner: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        // No margin is given, so the element sits flush with the parent's end.
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(sourceTypeSpinner.top)
    }
}
