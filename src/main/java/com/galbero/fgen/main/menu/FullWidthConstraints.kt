/*
 * Gives ConstraintLayout elements a reusable constraint that links their start and end to the
 * parent's edges.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope

internal object FullWidthConstraints : (ConstrainScope) -> Unit {
        override fun invoke(constrain: ConstrainScope) {
            // With both sides linked and no margins, a narrower element ends up centered
            // horizontally.
            constrain.start.linkTo(constrain.parent.start)
            constrain.end.linkTo(constrain.parent.end)
        }
    }
