/*
 * Lays out the Adv Arb content in a ConstraintLayout by giving each named widget a constraint
 * block. It first creates references for twelve ids, then hands each reference to a constraint
 * object, often with neighbouring references and a shared 5 dp gap. The amplitude and offset
 * controls form a row that starts at the amplitude switch and runs start to end.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * Adv Arb 内容的View布局约束.
 */
internal object AdvArbContentConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(p1: ConstraintSetScope) {
        with(p1) {
            // Each id must equal the layoutId set on the matching composable; a widget whose id
            // matches no reference gets no constraints from this set.
            val arbSampleRateTitle = createRefFor("arbSampleRateTitle")
            val arbSampleRateEdit = createRefFor("arbSampleRateEdit")
            val amplSwitch = createRefFor("amplSwitch")
            val amplEdit = createRefFor("amplEdit")
            val offsetSwitch = createRefFor("offsetSwitch")
            val offsetEdit = createRefFor("offsetEdit")
            val arbFilterText = createRefFor("arbFilterText")
            val arbFilterSpinner = createRefFor("arbFilterSpinner")
            val arbWaveformNameTitle = createRefFor("arbWaveformNameTitle")
            val arbWaveformNameEdit = createRefFor("arbWaveformNameEdit")
            val arbWaveformDiagram = createRefFor("arbWaveformDiagram")
            val renderingTime = createRefFor("renderingTime")
            val itemSpace = 5.dp

            constrain(arbSampleRateTitle, ArbSampleRateTitleConstraint)
            constrain(arbSampleRateEdit, ArbSampleRateEditConstraint(arbSampleRateTitle, itemSpace))

            // The spinner is anchored to amplEdit, whose own constraint is added further down;
            // this works because every reference exists before any constrain call.
            constrain(arbFilterSpinner, ArbFilterSpinnerConstraint(amplEdit))
            constrain(arbFilterText, ArbFilterTextConstraint(arbFilterSpinner, itemSpace))

            constrain(arbWaveformNameEdit, ArbWaveformNameEditConstraint(arbFilterSpinner))
            constrain(arbWaveformNameTitle, ArbWaveformNameTitleConstraint(arbWaveformNameEdit, itemSpace))

            constrain(amplSwitch, AmplSwitchConstraint(arbSampleRateTitle, itemSpace))
            // amplEdit starts itemSpace after amplSwitch's end and shares its top; offsetSwitch
            // follows amplEdit the same way.
            constrain(amplEdit) {
                start.linkTo(amplSwitch.end, margin = itemSpace)
                top.linkTo(amplSwitch.top)
            }
            constrain(offsetSwitch) {
                start.linkTo(amplEdit.end, margin = itemSpace)
                top.linkTo(amplEdit.top)
            }
            constrain(offsetEdit, OffsetEditConstraint(offsetSwitch, itemSpace))
            constrain(arbWaveformDiagram, ArbWaveformDiagramConstraint)
            constrain(renderingTime, RenderingTimeConstraint)
        }
    }
}
