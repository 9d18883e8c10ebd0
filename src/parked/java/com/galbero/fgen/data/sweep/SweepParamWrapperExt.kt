@file:JvmName("SweepParamWrapperKt")

package com.galbero.fgen.data.sweep

/**
 * These helpers let one pair of controls edit start/end or center/span, whichever pair
 * isShowStartEnd(param) says is shown.
 */
@Suppress("unused")
fun SweepParamWrapper.onCenterFreqOrStartFreqSelectDigitModify(isLeft: Boolean) {
    if (isShowStartEnd(param)) {
        param.startFreq.onSelectDigitModify(isLeft)
    } else {
        param.centerFreq.onSelectDigitModify(isLeft)
    }
}

@Suppress("unused")
fun SweepParamWrapper.onSpanFreqOrEndFreqSelectDigitModify(isLeft: Boolean) {
    if (isShowStartEnd(param)) {
        param.endFreq.onSelectDigitModify(isLeft)
    } else {
        param.spanFreq.onSelectDigitModify(isLeft)
    }
}

@Suppress("unused")
fun SweepParamWrapper.onCenterFreqOrStartFreqKnobRotation(isClockwise: Boolean) {
    if (isShowStartEnd(param)) {
        param.startFreq.onKnobRotation(isClockwise)
    } else {
        param.centerFreq.onKnobRotation(isClockwise)
    }
}

@Suppress("unused")
fun SweepParamWrapper.onSpanFreqOrEndFreqKnobRotation(isClockwise: Boolean) {
    if (isShowStartEnd(param)) {
        param.endFreq.onKnobRotation(isClockwise)
    } else {
        param.spanFreq.onKnobRotation(isClockwise)
    }
}

/**
 * Only the shown field gets the edit mode; the hidden counterpart keeps its previous editMode.
 */
@Suppress("unused")
fun SweepParamWrapper.setCenterFreqOrStartFreqEditMode(isInDigitEditMode: Boolean?) {
    if (isShowStartEnd(param)) {
        param.startFreq.editMode = isInDigitEditMode
    } else {
        param.centerFreq.editMode = isInDigitEditMode
    }
}

@Suppress("unused")
fun SweepParamWrapper.setSpanFreqOrEndFreqEditMode(isInDigitEditMode: Boolean?) {
    if (isShowStartEnd(param)) {
        param.endFreq.editMode = isInDigitEditMode
    } else {
        param.spanFreq.editMode = isInDigitEditMode
    }
}
