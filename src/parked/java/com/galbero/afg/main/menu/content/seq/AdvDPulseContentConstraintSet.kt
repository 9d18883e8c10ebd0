/*
 * Builds the ConstraintLayout constraint set for the advanced double-pulse content. It creates one
 * reference per string id and then attaches a constraint lambda to each reference. Most of these
 * lambdas take sibling references as anchors, so the layout forms a chain. The amplitude switch is
 * anchored on the edge-time title, the amplitude edit on that switch, and the offset switch and
 * edit on the amplitude edit. Each pulse block hangs off one of those edits. The object is itself
 * a (ConstraintSetScope) -> Unit, so it fits wherever a constraint-set lambda is expected.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope

// Lays out the advanced double-pulse content; the ids must match the layout ids of the composables.
internal object AdvDPulseContentConstraintSet : (ConstraintSetScope) -> Unit {
    /**
     * If a value here is renamed without changing the composable's layout id, that composable is
     * left without these constraints.
     */
    const val DPulseEdgeTimeTitle = "DPulseEdgeTimeTitle"
    const val DPulseEdgeTimeEdit = "DPulseEdgeTimeEdit"
    const val amplSwitch = "amplSwitch"
    const val amplEdit = "amplEdit"
    const val offsetSwitch = "offsetSwitch"
    const val offsetEdit = "offsetEdit"
    const val DPulse1Text = "DPulse1Text"
    const val DPulse1HWidthTitle = "DPulse1HWidthTitle"
    const val DPulse1HWidthEdit = "DPulse1HWidthEdit"
    const val DPulse1LWidthTitle = "DPulse1LWidthTitle"
    const val DPulse1LWidthEdit = "DPulse1LWidthEdit"
    const val DPulse2Text = "DPulse2Text"
    const val DPulse2HWidthTitle = "DPulse2HWidthTitle"
    const val DPulse2HWidthEdit = "DPulse2HWidthEdit"
    const val DPulse2LWidthTitle = "DPulse2LWidthTitle"
    /**
     * Despite its name, this id backs dPulse2LWidthEditRef, the second pulse's low-width edit, so
     * that composable must carry this exact string.
     */
    const val DPulse12WidthEdit = "DPulse12WidthEdit"
    const val renderingTime = "renderingTime"

    /**
     * All references are created before any constrain call, so a lambda can anchor on a sibling
     * that is constrained later in the block, as the pulse-1 lambdas do with amplEditRef.
     */
    override fun invoke(scope: ConstraintSetScope) {
        val edgeTimeTitleRef = scope.createRefFor(DPulseEdgeTimeTitle)
        val edgeTimeEditRef = scope.createRefFor(DPulseEdgeTimeEdit)

        val amplSwitchRef = scope.createRefFor(amplSwitch)
        val amplEditRef = scope.createRefFor(amplEdit)

        val offsetSwitchRef = scope.createRefFor(offsetSwitch)
        val offsetEditRef = scope.createRefFor(offsetEdit)

        val dPulse1TextRef = scope.createRefFor(DPulse1Text)
        val dPulse1HWidthTitleRef = scope.createRefFor(DPulse1HWidthTitle)
        val dPulse1HWidthEditRef = scope.createRefFor(DPulse1HWidthEdit)
        val dPulse1LWidthTitleRef = scope.createRefFor(DPulse1LWidthTitle)
        val dPulse1LWidthEditRef = scope.createRefFor(DPulse1LWidthEdit)

        val dPulse2TextRef = scope.createRefFor(DPulse2Text)
        val dPulse2HWidthTitleRef = scope.createRefFor(DPulse2HWidthTitle)
        val dPulse2HWidthEditRef = scope.createRefFor(DPulse2HWidthEdit)
        val dPulse2LWidthTitleRef = scope.createRefFor(DPulse2LWidthTitle)
        val dPulse2LWidthEditRef = scope.createRefFor(DPulse12WidthEdit)

        val renderingTimeRef = scope.createRefFor(renderingTime)

        // This one gap goes to every lambda that takes a spacing. The 10 dp under each pulse
        // heading is fixed inside the text constraints and does not follow it.
        val itemSpace = 5.dp

        with(scope) {
            constrain(edgeTimeTitleRef, DPulseEdgeTimeTitleConstraint)
            constrain(edgeTimeEditRef, DPulseEdgeTimeEditConstraint(edgeTimeTitleRef, itemSpace))

            // The pulse-1 block hangs off the amplitude edit. Its heading ends at the edit's
            // start, 10 dp below it. The high-width edit lines up with the edit's end, and each
            // title sits itemSpace to the left of its own edit.
            constrain(dPulse1TextRef, DPulse1TextConstraint(amplEditRef))
            constrain(dPulse1HWidthEditRef, DPulse1HWidthEditConstraint(amplEditRef, dPulse1TextRef, itemSpace))
            constrain(dPulse1HWidthTitleRef, DPulse1HWidthTitleConstraint(dPulse1HWidthEditRef, itemSpace))
            constrain(dPulse1LWidthEditRef, DPulse1LWidthEditConstraint(dPulse1HWidthEditRef, itemSpace))
            constrain(dPulse1LWidthTitleRef, DPulse1LWidthTitleConstraint(dPulse1LWidthEditRef, itemSpace))

            // This block mirrors pulse 1 but is anchored on the offset edit.
            constrain(dPulse2TextRef, DPulse2TextConstraint(offsetEditRef))
            constrain(dPulse2HWidthEditRef, DPulse2HWidthEditConstraint(offsetEditRef, dPulse2TextRef, itemSpace))
            constrain(dPulse2HWidthTitleRef, DPulse2HWidthTitleConstraint(dPulse2HWidthEditRef, itemSpace))
            constrain(dPulse2LWidthEditRef, DPulse12WidthEditConstraint(dPulse2HWidthEditRef, itemSpace))
            constrain(dPulse2LWidthTitleRef, DPulse2LWidthTitleConstraint(dPulse2LWidthEditRef, itemSpace))

            constrain(amplSwitchRef, AmplSwitchConstraint(edgeTimeTitleRef, itemSpace))
            constrain(amplEditRef, AmplEditConstraint(amplSwitchRef, itemSpace))

            constrain(offsetSwitchRef, OffsetSwitchConstraint(amplEditRef, itemSpace))
            constrain(offsetEditRef, OffsetEditConstraint(offsetSwitchRef, itemSpace))

            constrain(renderingTimeRef, RenderingTimeConstraint)
        }
    }
}
