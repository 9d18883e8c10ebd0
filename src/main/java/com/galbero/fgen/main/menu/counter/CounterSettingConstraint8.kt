/*
 * Pins a widget to the parent's end and aligns its top with currMeas4Edit's top.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint8(private val currMeas4Edit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // There is no bottom link, so the widget is top-aligned rather than centred.
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(currMeas4Edit.top)
    }
}
