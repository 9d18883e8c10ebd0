/*
 * Places an element right after the offset text, with its start 5dp past the text's end. Its top
 * aligns with the parent's top rather than with the text.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于偏移量文本之后，顶部对齐父布局
 */
internal class ArbDcStartAfterOffsetText(
    private val offsetText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(offsetText.end, 5.dp)
        scope.top.linkTo(scope.parent.top)
    }
}
