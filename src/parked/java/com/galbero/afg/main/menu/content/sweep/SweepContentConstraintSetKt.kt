/*
 * Builds the Compose ConstraintSet that places the sweep settings widgets, matching each child by
 * the string layout IDs declared above it. Two switch and edit rows sit at the top. Below them,
 * the time, return time, start and stop edits form one left-aligned column, each with a title to
 * its left. A source type spinner sits on the right, and the waveform diagram is pinned to the
 * bottom-right corner. The set depends on sweepType, so callers rebuild it when the sweep type
 * changes, which adds or drops the step row.
 */
package com.galbero.afg.main.menu.content.sweep

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet

import com.galbero.afg.cil.TApiSweepTypeEnum

/**
 * These strings are matched against the layoutId of each child, so a value changed here must be
 * changed on the matching composable too, or that child no longer gets these constraints.
 */
const val SWEEP_START_OR_CENTER_FREQ_SWITCH_REF = "startOrCenterFreqSwitch"
const val SWEEP_START_OR_CENTER_FREQ_EDIT_REF = "startOrCenterFreqEdit"
const val SWEEP_END_OR_SPAN_FREQ_SWITCH_REF = "endOrSpanFreqSwitch"
const val SWEEP_END_OR_SPAN_FREQ_EDIT_REF = "endOrSpanFreqEdit"
const val SWEEP_SOURCE_TYPE_TITLE_REF = "sourceTypeTitle"
const val SWEEP_SOURCE_TYPE_SPINNER_REF = "sourceTypeSpinner"
const val SWEEP_TIME_TITLE_REF = "timeTitle"
const val SWEEP_TIME_EDIT_REF = "timeEdit"
const val SWEEP_START_TITLE_REF = "startTitle"
const val SWEEP_START_EDIT_REF = "startEdit"
const val SWEEP_RETURN_TIME_TITLE_REF = "returnTimeTitle"
const val SWEEP_RETURN_TIME_EDIT_REF = "returnTimeEdit"
const val SWEEP_STOP_TITLE_REF = "stopTitle"
const val SWEEP_STOP_EDIT_REF = "stopEdit"
const val SWEEP_STEP_TITLE_REF = "stepTitle"
const val SWEEP_STEP_EDIT_REF = "stepEdit"
const val SWEEP_MARK_FREQ_TITLE_REF = "markFreqTitle"
const val SWEEP_MARK_FREQ_EDIT_REF = "markFreqEdit"
const val SWEEP_WAVEFORM_DIAGRAM = "waveformDiagram"

/**
 * The third value of [sweepType] is the sweep type; the step rows are only
 * laid out for a step sweep.
 */
fun createSweepConstraintSet(
    sweepType: Triple<Int, Int, Int>?
): ConstraintSet {
    return ConstraintSet {
        val startOrCenterFreqSwitch = createRefFor(SWEEP_START_OR_CENTER_FREQ_SWITCH_REF)
        val startOrCenterFreqEdit = createRefFor(SWEEP_START_OR_CENTER_FREQ_EDIT_REF)
        val endOrSpanFreqSwitch = createRefFor(SWEEP_END_OR_SPAN_FREQ_SWITCH_REF)
        val endOrSpanFreqEdit = createRefFor(SWEEP_END_OR_SPAN_FREQ_EDIT_REF)
        val sourceTypeTitle = createRefFor(SWEEP_SOURCE_TYPE_TITLE_REF)
        val sourceTypeSpinner = createRefFor(SWEEP_SOURCE_TYPE_SPINNER_REF)
        val timeTitle = createRefFor(SWEEP_TIME_TITLE_REF)
        val timeEdit = createRefFor(SWEEP_TIME_EDIT_REF)
        val startTitle = createRefFor(SWEEP_START_TITLE_REF)
        val startEdit = createRefFor(SWEEP_START_EDIT_REF)
        val returnTimeTitle = createRefFor(SWEEP_RETURN_TIME_TITLE_REF)
        val returnTimeEdit = createRefFor(SWEEP_RETURN_TIME_EDIT_REF)
        val stopTitle = createRefFor(SWEEP_STOP_TITLE_REF)
        val stopEdit = createRefFor(SWEEP_STOP_EDIT_REF)
        val stepTitle = createRefFor(SWEEP_STEP_TITLE_REF)
        val stepEdit = createRefFor(SWEEP_STEP_EDIT_REF)
        val waveformDiagram = createRefFor(SWEEP_WAVEFORM_DIAGRAM)
        // This ID is a literal rather than a constant, so its child must use exactly
        // "renderingTime".
        val renderingTime = createRefFor("renderingTime")
        //start, center frequency
        constrain(startOrCenterFreqSwitch){
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
        constrain(startOrCenterFreqEdit){
            // The start edit is anchored on both sides, from 5dp after its switch to the parent
            // end, and shares the switch's top edge.
            start.linkTo(startOrCenterFreqSwitch.end, margin = 5.dp)
            end.linkTo(parent.end)
            top.linkTo(startOrCenterFreqSwitch.top)
        }
        //end, span frequency
        constrain(endOrSpanFreqSwitch){
            start.linkTo(startOrCenterFreqSwitch.start)
            top.linkTo(startOrCenterFreqSwitch.bottom, margin = 5.dp)
        }
        // Unlike the start edit, this edit is anchored only at its start, so it keeps its own
        // width.
        constrain(endOrSpanFreqEdit){
            start.linkTo(endOrSpanFreqSwitch.end, margin = 5.dp)
            top.linkTo(endOrSpanFreqSwitch.top)
        }
        //time
        constrain(timeEdit){
            // The time edit's start lines up with the end or span edit. Return time, start and
            // stop then each chain 5dp below the previous edit, so all four share one left edge.
            start.linkTo(endOrSpanFreqEdit.start)
            top.linkTo(endOrSpanFreqEdit.bottom, margin = 5.dp)
        }
        constrain(timeTitle){
            // The title's right edge sits 5dp before its edit, and linking both top and bottom
            // centres it vertically on that edit. The stop, start and return time titles repeat
            // this pattern.
            end.linkTo(timeEdit.start, margin = 5.dp)
            top.linkTo(timeEdit.top)
            bottom.linkTo(timeEdit.bottom)
        }
        constrain(returnTimeEdit){
            start.linkTo(timeEdit.start)
            top.linkTo(timeEdit.bottom, margin = 5.dp)
        }
        constrain(returnTimeTitle){
            end.linkTo(returnTimeEdit.start, margin = 5.dp)
            top.linkTo(returnTimeEdit.top)
            bottom.linkTo(returnTimeEdit.bottom)
        }

        constrain(startEdit){
            start.linkTo(returnTimeEdit.start)
            top.linkTo(returnTimeEdit.bottom, margin = 5.dp)
        }
        constrain(startTitle){
            end.linkTo(startEdit.start, margin = 5.dp)
            top.linkTo(startEdit.top)
            bottom.linkTo(startEdit.bottom)
        }
        constrain(stopEdit){
            start.linkTo(startEdit.start)
            top.linkTo(startEdit.bottom, margin = 5.dp)
        }
        constrain(stopTitle){
            end.linkTo(stopEdit.start, margin = 5.dp)
            top.linkTo(stopEdit.top)
            bottom.linkTo(stopEdit.bottom)
        }
        constrain(sourceTypeSpinner){
            // The spinner shares the time row's top but hangs from the parent's right edge, so it
            // sits opposite the column of edits.
            end.linkTo(parent.end)
            top.linkTo(timeEdit.top)
        }
        constrain(sourceTypeTitle){
            end.linkTo(sourceTypeSpinner.start, margin = 5.dp)
            top.linkTo(sourceTypeSpinner.top)
            bottom.linkTo(sourceTypeSpinner.bottom)
        }

        // For sweepType (a, b, API_SWEEP_STEP.value1), a step edit and title are placed 5dp under
        // the spinner. A null sweepType or any other third value skips them, leaving their
        // references without constraints from this set.
        if (sweepType != null) {
            if(sweepType.third == TApiSweepTypeEnum.API_SWEEP_STEP.value1){
                constrain(stepEdit){
                    start.linkTo(sourceTypeSpinner.start)
                    top.linkTo(sourceTypeSpinner.bottom, margin = 5.dp)
                }
                constrain(stepTitle){
                    end.linkTo(stepEdit.start, margin = 5.dp)
                    top.linkTo(stepEdit.top)
                    bottom.linkTo(stepEdit.bottom)
                }
            }
        }

        constrain(waveformDiagram){
            // Pinned to the bottom-right corner; renderingTime below is pinned to the top-right
            // corner.
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }

        constrain(renderingTime){
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }

    }
}
