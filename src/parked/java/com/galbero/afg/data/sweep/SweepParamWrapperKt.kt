/*
 * Routes digit-select, knob-rotation and edit-mode input for two shared controls to the right
 * frequency property, checking isShowStartEnd(param) on every call. The first control acts on
 * startFreq or centerFreq, and the second on endFreq or spanFreq. This lets the same handlers
 * serve both the start/end and the center/span display.
 */
package com.galbero.afg.data.sweep

fun SweepParamWrapper.onCenterFreqOrStartFreqSelectDigitModify(isLeft: Boolean) {
    if (isShowStartEnd(param)) param.startFreq.onSelectDigitModify(isLeft)
    else param.centerFreq.onSelectDigitModify(isLeft)
}

fun SweepParamWrapper.onSpanFreqOrEndFreqSelectDigitModify(isLeft: Boolean) {
    if (isShowStartEnd(param)) param.endFreq.onSelectDigitModify(isLeft)
    else param.spanFreq.onSelectDigitModify(isLeft)
}

fun SweepParamWrapper.onCenterFreqOrStartFreqKnobRotation(isClockwise: Boolean) {
    if (isShowStartEnd(param)) param.startFreq.onKnobRotation(isClockwise)
    else param.centerFreq.onKnobRotation(isClockwise)
}

fun SweepParamWrapper.onSpanFreqOrEndFreqKnobRotation(isClockwise: Boolean) {
    if (isShowStartEnd(param)) param.endFreq.onKnobRotation(isClockwise)
    else param.spanFreq.onKnobRotation(isClockwise)
}

/**
 * A null edit mode is passed to the chosen property as it is.
 */
fun SweepParamWrapper.setCenterFreqOrStartFreqEditMode(isInDigitEditMode: Boolean?) {
    if (isShowStartEnd(param)) param.startFreq.editMode = isInDigitEditMode
    else param.centerFreq.editMode = isInDigitEditMode
}

fun SweepParamWrapper.setSpanFreqOrEndFreqEditMode(isInDigitEditMode: Boolean?) {
    if (isShowStartEnd(param)) param.endFreq.editMode = isInDigitEditMode
    else param.spanFreq.editMode = isInDigitEditMode
}
