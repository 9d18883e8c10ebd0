/*
 * Builds ConstraintLayout constraint sets for the continuous-wave parameter panel. Controls are
 * matched by string layout ids. Each builder creates references from those ids and then constrains
 * each control relative to one already named, so the rows stack as a chain starting from the
 * frequency row. createContOtherConstraintSet chooses its extra rows from the wave type and the
 * harmonic type. The noise and DC builders place smaller fixed subsets of controls.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiHarmonicTypeEnum

/**
 * createRefFor matches each of these strings against a composable's layoutId. Renaming a value
 * here means renaming the matching layoutId as well.
 */
const val CONT_AMPL_EDIT_LAYOUT_REF = "amplEdit"
const val CONT_AMPL_SWITCH_LAYOUT_REF = "amplSwitch"
const val CONT_ARB_WAVE_NAME_REF = "arbWaveName"
const val CONT_ARB_WAVE_TITLE_REF = "arbWaveTitle"
const val CONT_DUTY_CYCLE_EDIT_REF = "dutyCycleEdit"
const val CONT_DUTY_CYCLE_TITLE_REF = "dutyCycleTitle"
const val CONT_DUTY_WIDTH_EDIT_REF = "dutyOrWidthEdit"
const val CONT_DUTY_WIDTH_SWITCH_REF = "dutyOrWidthTitle"
const val CONT_FREQ_EDIT_LAYOUT_REF = "freqEdit"
const val CONT_FREQ_SWITCH_LAYOUT_REF = "freqSwitch"
const val CONT_HARMAMP_EDIT_REF = "harmAmpEdit"
const val CONT_HARMAMP_TITLE_REF = "harmAmpTitle"
const val CONT_HARMORDER_EDIT_REF = "harmOrderEdit"
const val CONT_HARMORDER_TITLE_REF = "harmOrderTitle"
const val CONT_HARMPHASE_EDIT_REF = "harmPhaseEdit"
const val CONT_HARMPHASE_TITLE_REF = "harmPhaseTitle"
const val CONT_HARM_TABLE_REF = "harmTable"
const val CONT_HARM_USER_EDIT_REF = "userEdit"
const val CONT_HARM_USER_TITLE_REF = "userTitle"
const val CONT_LEADING_EDIT_REF = "leadingEdit"
const val CONT_LEADING_TITLE_REF = "leadingTitle"
const val CONT_OFFSET_EDIT_LAYOUT_REF = "offsetEdit"
const val CONT_OFFSET_SWITCH_LAYOUT_REF = "offsetSwitch"
const val CONT_OFFSET_TEXTLAYOUT_REF = "offsetText"
const val CONT_PHASE_EDIT_REF = "phaseEdit"
const val CONT_PHASE_TITLE_REF = "phaseTitle"
const val CONT_SYMMETRY_EDIT_REF = "symmetryEdit"
const val CONT_SYMMETRY_TITLE_REF = "symmetryTitle"
const val CONT_TRAILING_EDIT_REF = "trailingEdit"
const val CONT_TRAILING_TITLE_REF = "trailingTitle"
const val CONT_WAVEFORM_DIAGRAM_REF = "waveformDiagram"
/**
 * All three builders use this id, and each places the rendering-time label with a constraint that
 * takes no reference to another control.
 */
const val RENDERING_TIME_REF = "renderingTime"

/**
 * 创建连续波形的其他参数约束集合
 */
fun createContOtherConstraintSet(
    waveType: Triple<Int, Int, Int>?,
    harmType: Triple<Int, Int, Int>?
) = ConstraintSet {
    //引用所有控件
    val freqSwitchRef = createRefFor(CONT_FREQ_SWITCH_LAYOUT_REF)
    // References are created for every control up front. Controls that the selected wave type does
    // not use are still named here but get no constraints from this set.
    val freqEditRef = createRefFor(CONT_FREQ_EDIT_LAYOUT_REF)
    val amplSwitchRef = createRefFor(CONT_AMPL_SWITCH_LAYOUT_REF)
    val amplEditRef = createRefFor(CONT_AMPL_EDIT_LAYOUT_REF)
    val offsetSwitchRef = createRefFor(CONT_OFFSET_SWITCH_LAYOUT_REF)
    val offsetEditRef = createRefFor(CONT_OFFSET_EDIT_LAYOUT_REF)
    val phaseTitleRef = createRefFor(CONT_PHASE_TITLE_REF)
    val phaseEditRef = createRefFor(CONT_PHASE_EDIT_REF)
    val harmOrderTitleRef = createRefFor(CONT_HARMORDER_TITLE_REF)
    val harmOrderEditRef = createRefFor(CONT_HARMORDER_EDIT_REF)
    val harmAmpTitleRef = createRefFor(CONT_HARMAMP_TITLE_REF)
    val harmAmpEditRef = createRefFor(CONT_HARMAMP_EDIT_REF)
    val harmPhaseTitleRef = createRefFor(CONT_HARMPHASE_TITLE_REF)
    val harmPhaseEditRef = createRefFor(CONT_HARMPHASE_EDIT_REF)
    val dutyCycleTitleRef = createRefFor(CONT_DUTY_CYCLE_TITLE_REF)
    val dutyCycleEditRef = createRefFor(CONT_DUTY_CYCLE_EDIT_REF)
    val symmetryTitleRef = createRefFor(CONT_SYMMETRY_TITLE_REF)
    val symmetryEditRef = createRefFor(CONT_SYMMETRY_EDIT_REF)
    val leadingTitleRef = createRefFor(CONT_LEADING_TITLE_REF)
    val leadingEditRef = createRefFor(CONT_LEADING_EDIT_REF)
    val dutyOrWidthTitleRef = createRefFor(CONT_DUTY_WIDTH_SWITCH_REF)
    val dutyOrWidthEditRef = createRefFor(CONT_DUTY_WIDTH_EDIT_REF)
    val trailingTitleRef = createRefFor(CONT_TRAILING_TITLE_REF)
    val trailingEditRef = createRefFor(CONT_TRAILING_EDIT_REF)
    val arbWaveTitleRef = createRefFor(CONT_ARB_WAVE_TITLE_REF)
    val arbWaveNameRef = createRefFor(CONT_ARB_WAVE_NAME_REF)
    val userTitleRef = createRefFor(CONT_HARM_USER_TITLE_REF)
    val userEditRef = createRefFor(CONT_HARM_USER_EDIT_REF)
    val harmTableRef = createRefFor(CONT_HARM_TABLE_REF)
    val waveformDiagramRef = createRefFor(CONT_WAVEFORM_DIAGRAM_REF)
    val renderingTimeRef = createRefFor(RENDERING_TIME_REF)
    //设置布局
    constrain(freqSwitchRef, freqSwitchConstraint)
    // The fixed rows form a chain: the frequency editor hangs off the frequency switch, and the
    // amplitude switch also hangs off it. The amplitude editor hangs off the amplitude switch, and
    // the offset row hangs off the amplitude editor.
    constrain(freqEditRef, freqEditConstraint(freqSwitchRef))
    constrain(amplSwitchRef, amplSwitchConstraint(freqSwitchRef))
    constrain(amplEditRef, amplEditConstraint(amplSwitchRef))
    constrain(offsetSwitchRef, offsetSwitchConstraint(amplEditRef))
    constrain(offsetEditRef, offsetEditConstraint(offsetSwitchRef))
    // Phase is placed off the amplitude editor, not off the offset row, and its title follows the
    // editor. Every wave-specific row below hangs from phaseEditRef, either directly or through
    // another row.
    constrain(phaseEditRef, phaseEditConstraint(amplEditRef))
    constrain(phaseTitleRef, phaseTitleConstraint(phaseEditRef))
    // Only the third element of waveType is read. If it matches none of the five branch values, no
    // wave-specific rows are constrained and only the diagram and rendering time follow.
    when (waveType?.third) {
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> {
            //方波
            constrain(dutyCycleEditRef, dutyCycleEditConstraint(phaseEditRef))
            constrain(dutyCycleTitleRef, dutyCycleTitleConstraint(dutyCycleEditRef))
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> {
            //锯齿波
            constrain(symmetryEditRef, symmetryEditConstraint(phaseEditRef))
            constrain(symmetryTitleRef, symmetryTitleConstraint(symmetryEditRef))
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
            //脉冲波
            constrain(leadingEditRef, leadingEditConstraint(dutyOrWidthEditRef))
            constrain(leadingTitleRef, leadingTitleConstraint(leadingEditRef))
            constrain(trailingEditRef, trailingEditConstraint(leadingEditRef))
            constrain(trailingTitleRef, trailingTitleConstraint(trailingEditRef))
            constrain(dutyOrWidthEditRef, dutyOrWidthEditConstraint(phaseEditRef))
            constrain(dutyOrWidthTitleRef, dutyOrWidthTitleConstraint(dutyOrWidthEditRef))
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
            //任意波
            constrain(arbWaveNameRef, arbWaveNameConstraint(phaseEditRef))
            constrain(arbWaveTitleRef, arbWaveTitleConstraint(arbWaveNameRef))
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> {
            //谐波
            when (harmType?.third) {
                TApiHarmonicTypeEnum.API_HARM_COMB.value1 -> {
                    //梳齿谐波
                    constrain(userTitleRef, userTitleConstraint(userEditRef))
                    constrain(userEditRef, userEditConstraint(phaseEditRef))
                    // The table's constraint receives both the phase editor and the waveform
                    // diagram, so its placement depends on both controls.
                    constrain(harmTableRef, harmTableConstraint(phaseEditRef, waveformDiagramRef))
                }
                else -> {
                    //其他谐波类型
                    constrain(harmOrderTitleRef, harmOrderTitleConstraint(harmOrderEditRef))
                    constrain(harmOrderEditRef, harmOrderEditConstraint(phaseEditRef))
                    constrain(harmAmpTitleRef, harmAmpTitleConstraint(harmAmpEditRef))
                    constrain(harmAmpEditRef, harmAmpEditConstraint(phaseEditRef))
                    constrain(harmPhaseTitleRef, harmPhaseTitleConstraint(harmPhaseEditRef))
                    // Harmonic phase hangs off the amplitude editor, so moving the amplitude row
                    // also moves it. Order and amplitude both start from phaseEditRef.
                    constrain(harmPhaseEditRef, harmPhaseEditConstraint(harmAmpEditRef))
                }
            }
        }
    }
    // The diagram and rendering time are constrained after the branch in every case, using
    // constraints that take no reference argument.
    constrain(waveformDiagramRef, waveformDiagramConstraint)
    constrain(renderingTimeRef, renderingTimeConstraint)
}

/**
 * 创建连续波形-噪声的其他参数约束集合
 */
fun createContNoiseConstraintSet() = ConstraintSet {
    //引用控件
    val freqSwitchRef = createRefFor(CONT_FREQ_SWITCH_LAYOUT_REF)
    // Noise uses only the frequency and amplitude rows plus rendering time, chained as in
    // createContOtherConstraintSet. No offset, phase or diagram is placed.
    val freqEditRef = createRefFor(CONT_FREQ_EDIT_LAYOUT_REF)
    val amplSwitchRef = createRefFor(CONT_AMPL_SWITCH_LAYOUT_REF)
    val amplEditRef = createRefFor(CONT_AMPL_EDIT_LAYOUT_REF)
    val renderingTimeRef = createRefFor(RENDERING_TIME_REF)
    constrain(freqSwitchRef, freqSwitchConstraint)
    constrain(freqEditRef, freqEditConstraint(freqSwitchRef))
    constrain(amplSwitchRef, amplSwitchConstraint(freqSwitchRef))
    constrain(amplEditRef, amplEditConstraint(amplSwitchRef))
    constrain(renderingTimeRef, renderingTimeConstraint)
}

/**
 * 创建连续波形-DC信号的其他参数约束集合
 */
fun createContArbDCConstraintSet() = ConstraintSet {
    //引用控件
    val offsetTextRef = createRefFor(CONT_OFFSET_TEXTLAYOUT_REF)
    // This set uses the offsetText id instead of the offset switch and places its four controls
    // with the ArbDc constraints.
    val offsetEditRef = createRefFor(CONT_OFFSET_EDIT_LAYOUT_REF)
    val arbWaveTitleRef = createRefFor(CONT_ARB_WAVE_TITLE_REF)
    val arbWaveNameRef = createRefFor(CONT_ARB_WAVE_NAME_REF)
    val renderingTimeRef = createRefFor(RENDERING_TIME_REF)
    //设置布局
    constrain(offsetTextRef, ArbDcStartTopToParent)
    // The resulting layout puts the offset text in the top start corner and its editor after it on
    // the same top line. The wave name sits 10dp below the editor, indented 15dp, and the title
    // sits just before the name.
    constrain(offsetEditRef, ArbDcStartAfterOffsetText(offsetTextRef))
    constrain(arbWaveNameRef, ArbDcOffsetEditBelow(offsetEditRef))
    constrain(arbWaveTitleRef, ArbDcEndBeforeArbWaveName(arbWaveNameRef))
    constrain(renderingTimeRef, ArbDcEndBottomToParent)
}
