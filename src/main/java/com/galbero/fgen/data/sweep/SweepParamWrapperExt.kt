/*
 * Routes digit-select, knob-rotation and edit-mode events from two shared controls either to
 * startFreq/endFreq or to centerFreq/spanFreq. The first control maps to start or center, and the
 * second maps to end or span. param.isShowStartEnd is read again on every call, so toggling it
 * between calls sends the following events to the other property. Nothing is kept between calls.
 */
@file:JvmName("SweepParamWrapperKt")

package com.galbero.fgen.data.sweep

/**
 * These helpers let one pair of controls edit start/end or center/span, whichever pair
 * param.isShowStartEnd says is shown.
 */
@Suppress("unused")
fun SweepParamWrapper.onCenterFreqOrStartFreqSelectDigitModify(isLeft: Boolean) {
    if (param.isShowStartEnd) {
        param.startFreq.onSelectDigitModify(isLeft)
    } else {
        param.centerFreq.onSelectDigitModify(isLeft)
    }
}

@Suppress("unused")
fun SweepParamWrapper.onSpanFreqOrEndFreqSelectDigitModify(isLeft: Boolean) {
    if (param.isShowStartEnd) {
        param.endFreq.onSelectDigitModify(isLeft)
    } else {
        param.spanFreq.onSelectDigitModify(isLeft)
    }
}

@Suppress("unused")
fun SweepParamWrapper.onCenterFreqOrStartFreqKnobRotation(isClockwise: Boolean) {
    if (param.isShowStartEnd) {
        param.startFreq.onKnobRotation(isClockwise)
    } else {
        param.centerFreq.onKnobRotation(isClockwise)
    }
}

@Suppress("unused")
fun SweepParamWrapper.onSpanFreqOrEndFreqKnobRotation(isClockwise: Boolean) {
    if (param.isShowStartEnd) {
        param.endFreq.onKnobRotation(isClockwise)
    } else {
        param.spanFreq.onKnobRotation(isClockwise)
    }
}

/**
 * The nullable edit-mode flag is passed on unchanged, null included, so the property's setEditMode
 * decides what null means.
 */
@Suppress("unused")
fun SweepParamWrapper.setCenterFreqOrStartFreqEditMode(isInDigitEditMode: Boolean?) {
    if (param.isShowStartEnd) {
        param.startFreq.setEditMode(isInDigitEditMode)
    } else {
        param.centerFreq.setEditMode(isInDigitEditMode)
    }
}

@Suppress("unused")
fun SweepParamWrapper.setSpanFreqOrEndFreqEditMode(isInDigitEditMode: Boolean?) {
    if (param.isShowStartEnd) {
        param.endFreq.setEditMode(isInDigitEditMode)
    } else {
        param.spanFreq.setEditMode(isInDigitEditMode)
    }
}
