/*
 * Builds the ConstraintSet for the counter statistics panel. It first creates one reference per
 * layout id, then constrains each child relative to a child placed earlier, so the positions form
 * a chain that begins at the Y view. The string ids must match the layoutId modifiers of the
 * composables in the ConstraintLayout that uses this set.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstraintSetScope

internal object CounterStatistConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        // Seventeen references are created, one for each child. The string is the only link
        // between a reference and its composable, so an id must be renamed in both places
        // together.
        val counterYView = constraintSetScope.createRefFor("counterYView")
        val counterYMax = constraintSetScope.createRefFor("counterYMax")
        val counterYMin = constraintSetScope.createRefFor("counterYMin")
        val counterMaxText = constraintSetScope.createRefFor("counterMaxText")
        val counterMaxEdit = constraintSetScope.createRefFor("counterMaxEdit")
        val counterMinText = constraintSetScope.createRefFor("counterMinText")
        val counterMinEdit = constraintSetScope.createRefFor("counterMinEdit")
        val counterAverText = constraintSetScope.createRefFor("counterAverText")
        val counterAverEdit = constraintSetScope.createRefFor("counterAverEdit")
        val counterSdevText = constraintSetScope.createRefFor("counterSdevText")
        val counterSdevEdit = constraintSetScope.createRefFor("counterSdevEdit")
        val counterCountText = constraintSetScope.createRefFor("counterCountText")
        val counterCountEdit = constraintSetScope.createRefFor("counterCountEdit")
        val counterCurrMeas1Text = constraintSetScope.createRefFor("counterCurrMeas1Text")
        val counterCurrMeas1Edit = constraintSetScope.createRefFor("counterCurrMeas1Edit")
        val counterClearButton = constraintSetScope.createRefFor("counterClearButton")
        val renderingTime = constraintSetScope.createRefFor("renderingTime")

        // The chain runs like this: the Y view anchors the Y min and max labels and the max field.
        // The max field anchors its label, the current-measurement field and the average field.
        // The average field anchors the min and count fields, the count field anchors the
        // standard-deviation field, and that field anchors the clear button.
        constraintSetScope.apply {
            // counterStatistConstraint1 and counterStatistConstraint17 are passed as values and
            // take no reference, unlike the other constraints.
            constrain(counterYView, counterStatistConstraint1)
            constrain(counterYMin, CounterStatistConstraint2(counterYView))
            constrain(counterYMax, CounterStatistConstraint3(counterYView))
            constrain(counterMaxEdit, CounterStatistConstraint4(counterYView))
            constrain(counterMaxText, CounterStatistConstraint5(counterMaxEdit))
            constrain(counterCurrMeas1Edit, CounterStatistConstraint6(counterMaxEdit))
            constrain(counterCurrMeas1Text, CounterStatistConstraint7(counterCurrMeas1Edit))
            constrain(counterAverEdit, CounterStatistConstraint8(counterMaxEdit))
            constrain(counterAverText, CounterStatistConstraint9(counterAverEdit))
            // The min and count fields both take the average field as their anchor, so moving the
            // average field shifts both of them and everything chained below them.
            constrain(counterMinEdit, counterStatistConstraint10(counterAverEdit))
            constrain(counterMinText, counterStatistConstraint11(counterMinEdit))
            constrain(counterCountEdit, counterStatistConstraint12(counterAverEdit))
            constrain(counterCountText, counterStatistConstraint13(counterCountEdit))
            constrain(counterSdevEdit, counterStatistConstraint14(counterCountEdit))
            constrain(counterSdevText, counterStatistConstraint15(counterSdevEdit))
            constrain(counterClearButton, counterStatistConstraint16(counterSdevEdit))
            constrain(renderingTime, counterStatistConstraint17)
        }
    }
}
