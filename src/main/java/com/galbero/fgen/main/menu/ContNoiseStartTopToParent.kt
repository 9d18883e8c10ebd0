package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links start and top to the parent's start and top.
 */
private class ContNoiseStartTopToParent(): (ConstrainScope) -> Unit {

    /**
     * End and bottom stay unlinked, so the element keeps its measured size.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
