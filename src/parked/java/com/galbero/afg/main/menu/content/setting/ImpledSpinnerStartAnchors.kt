/*
 * Places a view 5 dp after the impled spinner's end edge, tops aligned; unlike
 * ImpledSpinnerAnchors it sits on the spinner's far side and is not vertically centred.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ImpledSpinnerStartAnchors(
    private val impledSpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            start.linkTo(impledSpinner.end, margin = 5.dp)
            top.linkTo(impledSpinner.top)
        }
    }
}
