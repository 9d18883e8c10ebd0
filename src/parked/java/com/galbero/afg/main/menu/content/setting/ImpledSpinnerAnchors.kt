/*
 * Anchors a view 5 dp before the impled spinner's start edge, centred vertically on it because
 * both its top and bottom link to the spinner's edges.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ImpledSpinnerAnchors(
    private val impledSpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(impledSpinner.start, margin = 5.dp)
            top.linkTo(impledSpinner.top)
            bottom.linkTo(impledSpinner.bottom)
        }
    }
}
