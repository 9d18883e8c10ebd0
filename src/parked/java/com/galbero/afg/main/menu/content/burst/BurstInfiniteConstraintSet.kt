/*
 * Builds the constraint set for the infinite-burst settings layout. It first creates a reference
 * for each control by string ID, then constrains each control to the parent or to an earlier
 * control. Starting from the delay title at the top-left, this forms a chain down the layout, and
 * each link uses one of the small ConstrainScope lambdas in this package.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.constraintlayout.compose.ConstraintSetScope

object BurstInfiniteConstraintSet : (ConstraintSetScope) -> Unit {

    override fun invoke(constraintSet: ConstraintSetScope) {

        // Each string ID must match the layoutId given to its composable, or that composable gets
        // none of these constraints.
        val delayTitle = constraintSet.createRefFor("delayTitle")
        val delayEdit = constraintSet.createRefFor("delayEdit")
        val phaseTitle = constraintSet.createRefFor("phaseTitle")
        val phaseEdit = constraintSet.createRefFor("phaseEdit")
        val sourceTypeTitle = constraintSet.createRefFor("sourceTypeTitle")
        val sourceTypeSpinner = constraintSet.createRefFor("sourceTypeSpinner")
        val trigOutTitle = constraintSet.createRefFor("trigOutTitle")
        val trigOutSpinner = constraintSet.createRefFor("trigOutSpinner")
        val waveformDiagram = constraintSet.createRefFor("waveformDiagram")

        constraintSet.apply {
            constrain(delayTitle, BurstInfiniteAtParentOrigin)
            constrain(delayEdit, BurstInfiniteBesideDelayTitle(delayTitle))
            constrain(phaseTitle, BurstInfiniteBelowDelayTitle(delayTitle))
            constrain(phaseEdit, BurstInfiniteBesidePhaseTitle(phaseTitle))
            // The spinner column hangs from phaseEdit. Each title is then placed left of its
            // spinner, so the titles' end edges line up with the spinners' starts.
            constrain(sourceTypeSpinner, BurstInfiniteBelowPhaseEdit(phaseEdit))
            constrain(sourceTypeTitle, BurstInfiniteBesideSourceTypeSpinner(sourceTypeSpinner))
            constrain(trigOutSpinner, BurstInfiniteBelowSourceTypeSpinner(sourceTypeSpinner))
            constrain(trigOutTitle, BurstInfiniteBesideTrigOutSpinner(trigOutSpinner))
            constrain(waveformDiagram, BurstInfiniteFillParent)
        }
    }
}
