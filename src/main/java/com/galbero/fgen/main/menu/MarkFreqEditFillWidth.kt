package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centers an element horizontally in the container and places it below
 * [markFreqEdit].
 */
private class MarkFreqEditFillWidth(
    private val markFreqEdit: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    /**
     * Both parent edges are linked, so it centers horizontally at the default bias. The 20.dp gap
     * starts at the edit box's bottom.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Span the container horizontally and sit below the mark freq edit box.
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(markFreqEdit.bottom, margin = 20.dp)
    }
}
