package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiModTypeEnum

// Builds the modulation constraint sets that lay out the modulation controls.

fun createModConstraintSet(
    waveType: Triple<Int, Int, Int>?,
    modType: Triple<Int, Int, Int>?,
    itemSpace: Dp
): ConstraintSet {
    // Controls are bound by these string ids, so each composable's layoutId must equal the string
    // given here, not the Kotlin val name.
    return ConstraintSet {
        val modTitle1 = createRefFor("modTitle1")
        val modEdit1 = createRefFor("modEdit1")
        val modTitle2 = createRefFor("modTitle2")
        val modSwitch2 = createRefFor("modSwitch2")
        val modEdit2 = createRefFor("modEdit2")
        val modSourceTitle = createRefFor("modSourceTitle")
        val modSourceSpinner = createRefFor("modSourceSpinner")
        val modPortTitle = createRefFor("modPortTitle")
        val modPortSpinner = createRefFor("modPortSpinner")
        val modShapeTitle = createRefFor("modShapeTitle")
        val modShapeSpinner = createRefFor("modShapeSpinner")
        val modShapeEdit = createRefFor("modShapeEdit")
        val sumShapeTitle = createRefFor("sumShapeTitle")
        val sumShapeSpinner = createRefFor("sumShapeSpinner")
        val sumShapeEdit = createRefFor("sumShapeEdit")
        val modPolarityTitle = createRefFor("modPolarityTitle")
        val modPolaritySpinner = createRefFor("modPolaritySpinner")
        // The id strings carry a "mod" prefix that these val names lack.
        val amDsscTitle = createRefFor("modAmDsscTitle")
        val amDsscSwitch = createRefFor("modAmDsscSwitch")
        val waveformDiagram = createRefFor("waveformDiagram")
        val renderingTime = createRefFor("renderingTime")

        constrain(modTitle1, constraintSet1ModTitle1())
        constrain(modEdit1, constraintSet1ModEdit1(modTitle1, itemSpace))

        // The switch row is used only when a pulse wave is paired with PWM. PWM on any other wave
        // takes the title row in the else branch. Exactly one of modTitle2 and modSwitch2 gets
        // constraints; the other is left unconstrained.
        when {
            waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 &&     // Pulse
                modType?.third == TApiModTypeEnum.API_MOD_PWM.value1 -> {               // PWM
                constrain(modSwitch2, constraintSet1ModSwitch2(modTitle1, itemSpace))
                constrain(modEdit2, constraintSet1ModEdit2Pwm(modSwitch2, itemSpace))
            }
            else -> {
                constrain(modTitle2, constraintSet1ModTitle2(modTitle1, itemSpace))
                constrain(modEdit2, constraintSet1ModEdit2(modTitle2, itemSpace))
            }
        }

        // This anchors to modEdit2, which both branches above constrain, so the source row always
        // has a target.
        constrain(modSourceSpinner, constraintSet1ModSourceSpinner(modEdit2))
        constrain(modSourceTitle, constraintSet1ModSourceTitle(modSourceSpinner, itemSpace))
        constrain(waveformDiagram, constraintSet1WaveformDiagram())

        // Any other modType, including null, adds no rows here. Its shape, port, polarity and DSSC
        // refs stay unconstrained.
        when (modType?.third) {
            TApiModTypeEnum.API_MOD_FM.value1,
            TApiModTypeEnum.API_MOD_PM.value1, TApiModTypeEnum.API_MOD_PWM.value1 -> {
                constrain(modShapeSpinner, constraintSet1ShapeSpinner(modSourceSpinner, itemSpace))
                constrain(modShapeEdit, constraintSet1ShapeEdit(modShapeSpinner, itemSpace))
                constrain(modShapeTitle, constraintSet1ShapeTitle(modShapeSpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_ASK.value1, TApiModTypeEnum.API_MOD_FSK.value1,
            TApiModTypeEnum.API_MOD_PSK.value1 -> {
                constrain(modPortSpinner, constraintSet1PortSpinner(modSourceSpinner, itemSpace))
                constrain(modPortTitle, constraintSet1PortTitle(modPortSpinner, itemSpace))
                constrain(modPolaritySpinner, constraintSet1PolaritySpinner(modPortSpinner, itemSpace))
                constrain(modPolarityTitle, constraintSet1PolarityTitle(modPolaritySpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_SUM.value1 -> {
                // SUM anchors to modEdit2 rather than to modSourceSpinner, unlike the other
                // modulation types.
                constrain(sumShapeSpinner, constraintSet1SumSpinner(modEdit2))
                constrain(sumShapeEdit, constraintSet1SumEdit(sumShapeSpinner, itemSpace))
                constrain(sumShapeTitle, constraintSet1SumTitle(sumShapeSpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_AM.value1 -> {
                constrain(modShapeSpinner, constraintSet1AmShapeSpinner(modSourceSpinner, itemSpace))
                constrain(modShapeEdit, constraintSet1AmShapeEdit(modShapeSpinner, itemSpace))
                constrain(modShapeTitle, constraintSet1AmShapeTitle(modShapeSpinner, itemSpace))
                constrain(amDsscSwitch, constraintSet1AmDsscSwitch(modShapeSpinner, itemSpace))
                constrain(amDsscTitle, constraintSet1AmDsscTitle(amDsscSwitch, itemSpace))
            }
        }

        constrain(renderingTime, constraintSet1RenderingTime())
    }
}

/**
 * Unlike createModConstraintSet, itemSpace defaults to 0.dp here. Refs, ids and modType branches
 * match the first builder, but every anchor comes from the constraintSet2 helpers.
 */
fun createModConstraintSet2(
    waveType: Triple<Int, Int, Int>?,
    modType: Triple<Int, Int, Int>?,
    itemSpace: Dp = 0.dp
): ConstraintSet {
    return ConstraintSet {
        val modTitle1 = createRefFor("modTitle1")
        val modEdit1 = createRefFor("modEdit1")
        val modTitle2 = createRefFor("modTitle2")
        val modSwitch2 = createRefFor("modSwitch2")
        val modEdit2 = createRefFor("modEdit2")
        val modSourceTitle = createRefFor("modSourceTitle")
        val modSourceSpinner = createRefFor("modSourceSpinner")
        val modPortTitle = createRefFor("modPortTitle")
        val modPortSpinner = createRefFor("modPortSpinner")
        val modShapeTitle = createRefFor("modShapeTitle")
        val modShapeSpinner = createRefFor("modShapeSpinner")
        val modShapeEdit = createRefFor("modShapeEdit")
        val sumShapeTitle = createRefFor("sumShapeTitle")
        val sumShapeSpinner = createRefFor("sumShapeSpinner")
        val sumShapeEdit = createRefFor("sumShapeEdit")
        val modPolarityTitle = createRefFor("modPolarityTitle")
        val modPolaritySpinner = createRefFor("modPolaritySpinner")
        val amDsscTitle = createRefFor("modAmDsscTitle")
        val amDsscSwitch = createRefFor("modAmDsscSwitch")
        val waveformDiagram = createRefFor("waveformDiagram")
        val renderingTime = createRefFor("renderingTime")

        constrain(modTitle1, constraintSet2ModTitle1())
        constrain(modEdit1, constraintSet2ModEdit1(modTitle1, itemSpace))

        when {
            waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 &&     // Pulse
                modType?.third == TApiModTypeEnum.API_MOD_PWM.value1 -> {               // PWM
                constrain(modSwitch2, constraintSet2ModSwitch2(modTitle1, itemSpace))
                constrain(modEdit2, constraintSet2ModEdit2Pwm(modSwitch2, itemSpace))
            }
            else -> {
                constrain(modTitle2, constraintSet2ModTitle2(modTitle1, itemSpace))
                constrain(modEdit2, constraintSet2ModEdit2(modTitle2, itemSpace))
            }
        }

        when {
            waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 &&     // Pulse
                modType?.third == TApiModTypeEnum.API_MOD_PWM.value1 -> {               // PWM
                constrain(modSourceSpinner, constraintSet2ModSourceSpinner(modEdit2, itemSpace))
            }
            modType?.third == TApiModTypeEnum.API_MOD_FM.value1 ||
                modType?.third == TApiModTypeEnum.API_MOD_PM.value1 -> {
                constrain(modSourceSpinner, constraintSet2ModSourceSpinner(modEdit2, itemSpace))
            }
            else -> {
                constrain(modSourceSpinner, constraintSet2ModSourceSpinnerPwm(modEdit2, itemSpace))
            }
        }

        constrain(modSourceTitle, constraintSet2ModSourceTitle(modSourceSpinner, itemSpace))
        constrain(waveformDiagram, constraintSet2WaveformDiagram())

        when (modType?.third) {
            TApiModTypeEnum.API_MOD_FM.value1,
            TApiModTypeEnum.API_MOD_PM.value1, TApiModTypeEnum.API_MOD_PWM.value1 -> {
                constrain(modShapeSpinner, constraintSet2ShapeSpinner(modSourceSpinner, itemSpace))
                constrain(modShapeEdit, constraintSet2ShapeEdit(modShapeSpinner, itemSpace))
                constrain(modShapeTitle, constraintSet2ShapeTitle(modShapeSpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_ASK.value1, TApiModTypeEnum.API_MOD_FSK.value1,
            TApiModTypeEnum.API_MOD_PSK.value1 -> {
                constrain(modPortSpinner, constraintSet2PortSpinner(modSourceSpinner, itemSpace))
                constrain(modPortTitle, constraintSet2PortTitle(modPortSpinner, itemSpace))
                // Here polarity anchors to modSourceSpinner and takes no itemSpace. The first
                // builder anchors it to modPortSpinner.
                constrain(modPolaritySpinner, constraintSet2PolaritySpinner(modSourceSpinner))
                constrain(modPolarityTitle, constraintSet2PolarityTitle(modPolaritySpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_SUM.value1 -> {
                constrain(sumShapeSpinner, constraintSet2SumSpinner(modEdit2, itemSpace))
                constrain(sumShapeEdit, constraintSet2SumEdit(sumShapeSpinner, itemSpace))
                constrain(sumShapeTitle, constraintSet2SumTitle(sumShapeSpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_AM.value1 -> {
                constrain(modShapeSpinner, constraintSet2AmShapeSpinner(modSourceSpinner, itemSpace))
                constrain(modShapeEdit, constraintSet2AmShapeEdit(modShapeSpinner, itemSpace))
                constrain(modShapeTitle, constraintSet2AmShapeTitle(modShapeSpinner, itemSpace))
                // The DSSC switch anchors to modSourceSpinner, not modShapeSpinner as in the first
                // builder, and takes no itemSpace.
                constrain(amDsscSwitch, constraintSet2AmDsscSwitch(modSourceSpinner))
                constrain(amDsscTitle, constraintSet2AmDsscTitle(amDsscSwitch, itemSpace))
            }
        }

        constrain(renderingTime, constraintSet2RenderingTime())
    }
}
