/*
 * Routes editing actions on the modulation settings to the field that belongs to the modulation
 * type currently selected. Each function compares param.modType.value with the value1 of
 * TApiModTypeEnum entries and forwards the call to one field of param. The three Text1 functions
 * map each type to the same field. Digit selection, knob rotation and edit mode therefore always
 * act on a single value. When no branch matches the current type, the call does nothing.
 */
package com.galbero.fgen.data.mod

import com.galbero.fgen.cil.TApiModShapeEnum
import com.galbero.fgen.cil.TApiModTypeEnum

/**
 * isLeft is passed through unchanged. For example, with modType equal to the AM value the call
 * reaches only amFreq.onSelectDigitModify.
 */
fun ModParamWrapper.onText1SelectDigitModify(isLeft: Boolean) {
    when (param.modType.value) {
        TApiModTypeEnum.API_MOD_AM.value1 -> param.amFreq.onSelectDigitModify(isLeft)
        TApiModTypeEnum.API_MOD_FM.value1 -> param.fmFreq.onSelectDigitModify(isLeft)
        TApiModTypeEnum.API_MOD_PM.value1 -> param.pmFreq.onSelectDigitModify(isLeft)
        TApiModTypeEnum.API_MOD_SUM.value1 -> param.sumFreq.onSelectDigitModify(isLeft)
        TApiModTypeEnum.API_MOD_ASK.value1 -> param.askRate.onSelectDigitModify(isLeft)
        TApiModTypeEnum.API_MOD_FSK.value1 -> param.fskRate.onSelectDigitModify(isLeft)
        TApiModTypeEnum.API_MOD_PSK.value1 -> param.pskRate.onSelectDigitModify(isLeft)
        TApiModTypeEnum.API_MOD_PWM.value1 -> param.pwmFreq.onSelectDigitModify(isLeft)
    }
}

/**
 * Knob rotation uses the same type-to-field mapping as onText1SelectDigitModify. Because of this,
 * turning the knob changes the same value whose digit was selected.
 */
fun ModParamWrapper.onText1KnobRotation(isClockwise: Boolean) {
    when (param.modType.value) {
        TApiModTypeEnum.API_MOD_AM.value1 -> param.amFreq.onKnobRotation(isClockwise)
        TApiModTypeEnum.API_MOD_FM.value1 -> param.fmFreq.onKnobRotation(isClockwise)
        TApiModTypeEnum.API_MOD_PM.value1 -> param.pmFreq.onKnobRotation(isClockwise)
        TApiModTypeEnum.API_MOD_SUM.value1 -> param.sumFreq.onKnobRotation(isClockwise)
        TApiModTypeEnum.API_MOD_ASK.value1 -> param.askRate.onKnobRotation(isClockwise)
        TApiModTypeEnum.API_MOD_FSK.value1 -> param.fskRate.onKnobRotation(isClockwise)
        TApiModTypeEnum.API_MOD_PSK.value1 -> param.pskRate.onKnobRotation(isClockwise)
        TApiModTypeEnum.API_MOD_PWM.value1 -> param.pwmFreq.onKnobRotation(isClockwise)
    }
}

/**
 * A null isInDigitEditMode is forwarded as is. Its meaning is left to each field's setEditMode.
 */
fun ModParamWrapper.setText1EditMode(isInDigitEditMode: Boolean?) {
    when (param.modType.value) {
        TApiModTypeEnum.API_MOD_AM.value1 -> param.amFreq.setEditMode(isInDigitEditMode)
        TApiModTypeEnum.API_MOD_FM.value1 -> param.fmFreq.setEditMode(isInDigitEditMode)
        TApiModTypeEnum.API_MOD_PM.value1 -> param.pmFreq.setEditMode(isInDigitEditMode)
        TApiModTypeEnum.API_MOD_SUM.value1 -> param.sumFreq.setEditMode(isInDigitEditMode)
        TApiModTypeEnum.API_MOD_ASK.value1 -> param.askRate.setEditMode(isInDigitEditMode)
        TApiModTypeEnum.API_MOD_FSK.value1 -> param.fskRate.setEditMode(isInDigitEditMode)
        TApiModTypeEnum.API_MOD_PSK.value1 -> param.pskRate.setEditMode(isInDigitEditMode)
        TApiModTypeEnum.API_MOD_PWM.value1 -> param.pwmFreq.setEditMode(isInDigitEditMode)
    }
}

/**
 * Returns true when the shape setting of the current type equals the ARB shape value. Any type not
 * listed, such as ASK, FSK or PSK, falls to else and tests amShapeType instead.
 */
fun ModParam.isModArbTypeAvailable(): Boolean {
    return when (modType.value) {
        TApiModTypeEnum.API_MOD_AM.value1 -> amShapeType.value == TApiModShapeEnum.API_MODSHAPE_ARB.value1
        TApiModTypeEnum.API_MOD_FM.value1 -> fmShapeType.value == TApiModShapeEnum.API_MODSHAPE_ARB.value1
        TApiModTypeEnum.API_MOD_PM.value1 -> pmShapeType.value == TApiModShapeEnum.API_MODSHAPE_ARB.value1
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmShapeType.value == TApiModShapeEnum.API_MODSHAPE_ARB.value1
        // For SUM the check reads sumWaveType, since there is no separate sum shape field in this
        // mapping.
        TApiModTypeEnum.API_MOD_SUM.value1 -> sumWaveType.value == TApiModShapeEnum.API_MODSHAPE_ARB.value1
        else -> amShapeType.value == TApiModShapeEnum.API_MODSHAPE_ARB.value1
    }
}

/**
 * Only AM, FM, PM, SUM and PWM have an arb-type field here. For any other type the value is
 * silently not saved.
 */
fun ModParamWrapper.saveArbType(arbType: Int) {
    when (param.modType.value) {
        TApiModTypeEnum.API_MOD_AM.value1 -> param.amArbType.save(arbType)
        TApiModTypeEnum.API_MOD_FM.value1 -> param.fmArbType.save(arbType)
        TApiModTypeEnum.API_MOD_PM.value1 -> param.pmArbType.save(arbType)
        TApiModTypeEnum.API_MOD_SUM.value1 -> param.sumArbType.save(arbType)
        TApiModTypeEnum.API_MOD_PWM.value1 -> param.pwmArbType.save(arbType)
    }
}
