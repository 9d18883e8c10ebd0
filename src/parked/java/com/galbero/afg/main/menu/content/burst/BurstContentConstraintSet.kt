/*
 * Builds the Compose ConstraintSets that position the burst-mode settings controls, one builder
 * per burst mode: N-cycle, infinite and gate. Each set finds its widgets through the string layout
 * IDs declared below, so the composables must carry the same layoutId values. The N-cycle and gate
 * builders check the idle-level selection and constrain the idle-level edit field only when the
 * user-set level is chosen; otherwise the spinner is anchored differently and the edit field gets
 * no constraint.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.afg.cil.TApiBurstIdleEnum

/**
 * Each value must match a composable's layoutId exactly, or that widget is not placed by these
 * constraints.
 */
const val BURST_DELAY_TITLE_REF = "delayTitle"
const val BURST_DELAY_EDIT_REF = "delayEdit"
const val BURST_PERIOD_TITLE_REF = "periodTitle"
const val BURST_PERIOD_EDIT_REF = "periodEdit"
const val BURST_PHASE_TITLE_REF = "phaseTitle"
const val BURST_PHASE_EDIT_REF = "phaseEdit"
const val BURST_CYCLES_TITLE_REF = "cyclesTitle"
const val BURST_CYCLES_SPINNER_REF = "cyclesSpinner"
const val BURST_CYCLES_EDIT_REF = "cyclesEdit"
const val BURST_POLARITY_TITLE_REF = "polarityTitle"
const val BURST_POLARITY_SPINNER_REF = "polaritySpinner"
const val BURST_SOURCE_TYPE_TITLE_REF = "sourceTypeTitle"
const val BURST_SOURCE_TYPE_SPINNER_REF = "sourceTypeSpinner"
const val BURST_IDLELEVEL_TITLE_REF = "idleLevelTitle"
const val BURST_IDLELEVEL_SPINNER_REF = "idleLevelSpinner"
const val BURST_IDLELEVEL_EDIT_REF = "idleLevelEdit"
const val BURST_TRIG_OUT_TITLE_REF = "trigOutTitle"
const val BURST_TRIG_OUT_SPINNER_REF = "trigOutSpinner"
const val BURST_WAVEFORM_DIAGRAM = "waveformDiagram"

/**
 * Only the third element of idleLevelType is read. Null counts as not user-set, so the fixed
 * spinner placement is used and idleLevelEdit stays unconstrained.
 */
fun createBurstNCycleConstraintSet(idleLevelType: Triple<Int, Int, Int>?): ConstraintSet {
    return ConstraintSet {
        val delayTitle = createRefFor(BURST_DELAY_TITLE_REF)
        val delayEdit = createRefFor(BURST_DELAY_EDIT_REF)
        val periodTitle = createRefFor(BURST_PERIOD_TITLE_REF)
        val periodEdit = createRefFor(BURST_PERIOD_EDIT_REF)

        val sourceTypeTitle = createRefFor(BURST_SOURCE_TYPE_TITLE_REF)
        val sourceTypeSpinner = createRefFor(BURST_SOURCE_TYPE_SPINNER_REF)
        val phaseTitle = createRefFor(BURST_PHASE_TITLE_REF)
        val phaseEdit = createRefFor(BURST_PHASE_EDIT_REF)

        val cyclesTitle = createRefFor(BURST_CYCLES_TITLE_REF)
        val cyclesSpinner = createRefFor(BURST_CYCLES_SPINNER_REF)
        val cyclesEdit = createRefFor(BURST_CYCLES_EDIT_REF)

        val idleLevelTitle = createRefFor(BURST_IDLELEVEL_TITLE_REF)
        val idleLevelSpinner = createRefFor(BURST_IDLELEVEL_SPINNER_REF)
        val idleLevelEdit = createRefFor(BURST_IDLELEVEL_EDIT_REF)

        val waveformDiagram = createRefFor(BURST_WAVEFORM_DIAGRAM)
        // This ID is a literal rather than a constant, so the matching composable must use the
        // layoutId "renderingTime" verbatim.
        val renderingTime = createRefFor("renderingTime")
        constrain(delayTitle, delayTitleConstraint())
        constrain(delayEdit, delayEditConstraint(delayTitle))

        constrain(periodTitle, periodTitleConstraint(delayTitle))
        constrain(periodEdit, periodEditConstraint(periodTitle))

        // 在使用constrain时，应当先确保关联元素的约束

        constrain(sourceTypeSpinner, sourceTypeSpinnerConstraint(cyclesSpinner))
        constrain(sourceTypeTitle, sourceTypeTitleConstraint(sourceTypeSpinner))

        constrain(phaseEdit, phaseEditConstraint(sourceTypeSpinner))
        constrain(phaseTitle, phaseTitleConstraint(phaseEdit))

        // 注，由于 cycleTitle  的 height 绑定了中间的 spinner，而edit 又绑定到了 spinner的
        // bottom，这里需要先确定 spinner 的 bottom，而 spinner 的 bottom 又基于 period 的

        constrain(cyclesEdit, cyclesEditConstraint(cyclesSpinner))
        constrain(cyclesTitle, cyclesTitleConstraint(cyclesSpinner))
        // cyclesSpinner is anchored to periodEdit, and the source-type, phase and idle-level
        // constraints above take cyclesSpinner or sourceTypeSpinner as their reference, so those
        // rows move with the period row.
        constrain(cyclesSpinner, cyclesSpinnerConstraint(periodEdit))

        constrain(idleLevelTitle, idleLevelTitleConstraint(idleLevelSpinner))
        // 需要先确认 spinner，以确认 Spinner 的 top 是否被触发电平约束
        if (idleLevelType != null && idleLevelType.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
            // A Triple whose third element equals API_IDEL_USER_SET.value1 lands here. Any other
            // value, or null, goes to the else branch.
            constrain(idleLevelSpinner, idleLevelSpinnerUserConstraint(sourceTypeSpinner))
            constrain(idleLevelEdit, idleLevelEditConstraint(idleLevelSpinner))
        } else {
            constrain(idleLevelSpinner, idleLevelSpinnerFixedConstraint(sourceTypeSpinner))
        }

        constrain(waveformDiagram, waveformDiagramConstraint())

        constrain(renderingTime, renderingTimeConstraint())
    }
}

/**
 * Infinite mode takes no idle-level argument. Its whole layout comes from
 * burstInfiniteConstraints() instead of the reference DSL used by the other builders.
 */
fun createBurstInfiniteConstraintSet(): ConstraintSet {
    return ConstraintSet(burstInfiniteConstraints())
}

/**
 * phaseTitle is pinned to the parent's top-left. The phase, polarity and idle-level controls are
 * chained downward from it, and each title is placed to the left of its control.
 */
fun createBurstGateConstraintSet(idleLevelType: Triple<Int, Int, Int>?): ConstraintSet {
    return ConstraintSet {
        val phaseTitle = createRefFor(BURST_PHASE_TITLE_REF)
        val phaseEdit = createRefFor(BURST_PHASE_EDIT_REF)
        val polarityTitle = createRefFor(BURST_POLARITY_TITLE_REF)
        val polaritySpinner = createRefFor(BURST_POLARITY_SPINNER_REF)

        val idleLevelTitle = createRefFor(BURST_IDLELEVEL_TITLE_REF)
        val idleLevelSpinner = createRefFor(BURST_IDLELEVEL_SPINNER_REF)
        val idleLevelEdit = createRefFor(BURST_IDLELEVEL_EDIT_REF)
        val waveformDiagram = createRefFor(BURST_WAVEFORM_DIAGRAM)

        constrain(phaseTitle) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
        constrain(phaseEdit) {
            start.linkTo(phaseTitle.end, 5.dp)
            top.linkTo(phaseTitle.top)
        }
        // The spinner starts 10dp right of the edit field's left edge and 10dp below it.
        constrain(polaritySpinner) {
            start.linkTo(phaseEdit.start, 10.dp)
            top.linkTo(phaseEdit.bottom, 10.dp)
        }
        // Linking both top and bottom to the spinner centres the title vertically on it. Its end
        // sits 5dp before the spinner, so the title grows leftward and its width never moves the
        // spinner.
        constrain(polarityTitle) {
            end.linkTo(polaritySpinner.start, 5.dp)
            top.linkTo(polaritySpinner.top)
            bottom.linkTo(polaritySpinner.bottom)
        }

        constrain(idleLevelTitle) {
            end.linkTo(idleLevelSpinner.start, 5.dp)
            top.linkTo(idleLevelSpinner.top)
            bottom.linkTo(idleLevelSpinner.bottom)
        }

        // This is the same user-set test as the N-cycle builder. The idle spinner goes 5dp under
        // polaritySpinner with a matching start, and the edit field sits 5dp to its right.
        if (idleLevelType != null && idleLevelType.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
            constrain(idleLevelSpinner) {
                start.linkTo(polaritySpinner.start)
                top.linkTo(polaritySpinner.bottom, 5.dp)
            }
            constrain(idleLevelEdit) {
                start.linkTo(idleLevelSpinner.end, 5.dp)
                top.linkTo(idleLevelSpinner.top)
            }
        } else {
            // Any other idle-level value, or null, uses the polarity-relative helper and leaves
            // idleLevelEdit unconstrained.
            constrain(idleLevelSpinner, idleLevelSpinnerPolarityConstraint(polaritySpinner))
        }

        // The N-cycle layout shares waveformDiagramConstraint(), so changing it affects both
        // modes.
        constrain(waveformDiagram, waveformDiagramConstraint())
    }
}
