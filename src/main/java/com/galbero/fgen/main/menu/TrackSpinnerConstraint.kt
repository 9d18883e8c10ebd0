/*
 * Holds two placement blocks: one sets an item under settingLine in line with trackSpinner's
 * start, the other sets an item just before trackSpinner.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TrackSpinnerConstraint(private val trackSpinner: ConstrainedLayoutReference, private val settingLine: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(trackSpinner.start)
        scope.top.linkTo(settingLine.bottom, 5.dp)
    }

}

/**
 * Visible only within the module; puts the item's end 5 dp before trackSpinner's start and links
 * its top and bottom to that reference, centring it vertically.
 */
internal class TrackSpinnerConstraint_2(private val trackSpinner: ConstrainedLayoutReference) :
	(ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		scope.end.linkTo(trackSpinner.start, margin = 5.dp)
		scope.top.linkTo(trackSpinner.top)
		scope.bottom.linkTo(trackSpinner.bottom)
	}
}
