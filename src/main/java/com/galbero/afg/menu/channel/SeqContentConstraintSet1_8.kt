/*
 * Places a composable directly below manualSpinner, aligned with the spinner's start edge, with a
 * 10 dp gap under the spinner's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("CheckResult")
internal class SeqContentConstraintSet1_8(
    private val manualSpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(manualSpinner.start)
            // The 10 dp gap is fixed here, unlike the itemSpace gap that several sibling
            // constraint sets take as a parameter.
            top.linkTo(manualSpinner.bottom, 10.dp)
        }
    }
}
