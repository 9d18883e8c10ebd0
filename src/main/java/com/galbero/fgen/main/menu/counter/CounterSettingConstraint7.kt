/*
 * Ends a widget at currMeas2Text's end and centres it vertically on currMeas4Edit, putting it in
 * currMeas2Text's column on currMeas4Edit's row.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint7(
    private val currMeas2Text: ConstrainedLayoutReference,
    private val currMeas4Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(currMeas2Text.end)
        // Tying both vertical edges to currMeas4Edit centres the widget on that row.
        scope.top.linkTo(currMeas4Edit.top)
        scope.bottom.linkTo(currMeas4Edit.bottom)
    }
}
