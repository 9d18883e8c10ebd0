package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors an element to the left of [markFreqEdit] with a small gap.
 */
private class MarkFreqEditAnchors(
    private val markFreqEdit: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Sit just left of the edit box, vertically centered on it.
        constrain.end.linkTo(markFreqEdit.start, margin = 5.dp)
        constrain.top.linkTo(markFreqEdit.top)
        // Linking bottom as well as top centers the element on the edit box, so a taller label
        // still lines up with it.
        constrain.bottom.linkTo(markFreqEdit.bottom)
    }
}
