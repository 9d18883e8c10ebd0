/*
 * Aligns an element's end with bitRateEdit while taking its top from offsetSwitch, mixing two
 * references for the two axes.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainEndOfBitRateEdit(private val bitRateEdit: ConstrainedLayoutReference,
                                         private val offsetSwitch: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // The ends coincide with no margin.
            end.linkTo(bitRateEdit.end)
            top.linkTo(offsetSwitch.top)
        }
    }
}
