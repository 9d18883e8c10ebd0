/*
 * Ends a widget at currMeas3Text's end and centres it vertically on currMeas4Edit, keeping it in
 * currMeas3Text's column on that row.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint9(
    private val currMeas3Text: ConstrainedLayoutReference,
    private val currMeas4Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(currMeas3Text.end)
        // Top and bottom both link to currMeas4Edit, which centres the widget vertically.
        scope.top.linkTo(currMeas4Edit.top)
        scope.bottom.linkTo(currMeas4Edit.bottom)
    }
}
