package com.galbero.fgen.data.cont

import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TUIVoltageUnit
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat

/**
 * These functions send input to whichever field of a pair is on screen, frequency or period, for
 * example. The field that is not shown gets nothing.
 */
fun ContParamWrapper.onPeriodOrFreqSelectDigitModify(isLeft: Boolean) {
    if (isShowFreq(param)) {
        param.freq.onSelectDigitModify(isLeft)
    } else {
        param.period.onSelectDigitModify(isLeft)
    }
}

fun ContParamWrapper.onHighLevelOrAmpSelectDigitModify(isLeft: Boolean) {
    if (isShowAmplOffset(param)) {
        param.amp.onSelectDigitModify(isLeft)
    } else {
        param.highLevel.onSelectDigitModify(isLeft)
    }
}

fun ContParamWrapper.onLowLevelOrOffsetSelectDigitModify(isLeft: Boolean) {
    if (isShowAmplOffset(param)) {
        param.offset.onSelectDigitModify(isLeft)
    } else {
        param.lowLevel.onSelectDigitModify(isLeft)
    }
}

fun ContParamWrapper.onPulseDutyCycleOrWidthSelectDigitModify(isLeft: Boolean) {
    if (isShowDuty(param)) {
        param.pulseDutyCycle.onSelectDigitModify(isLeft)
    } else {
        param.pulseWidth.onSelectDigitModify(isLeft)
    }
}

fun ContParamWrapper.onPeriodOrFreqKnobRotation(isClockwise: Boolean) {
    if (isShowFreq(param)) {
        param.freq.onKnobRotation(isClockwise)
    } else {
        param.period.onKnobRotation(isClockwise)
    }
}

fun ContParamWrapper.onHighLevelOrAmpKnobRotation(isClockwise: Boolean) {
    if (isShowAmplOffset(param)) {
        param.amp.onKnobRotation(isClockwise)
    } else {
        param.highLevel.onKnobRotation(isClockwise)
    }
}

fun ContParamWrapper.onLowLevelOrOffsetKnobRotation(isClockwise: Boolean) {
    if (isShowAmplOffset(param)) {
        param.offset.onKnobRotation(isClockwise)
    } else {
        param.lowLevel.onKnobRotation(isClockwise)
    }
}

fun ContParamWrapper.onPulseDutyCycleOrWidthKnobRotation(isClockwise: Boolean) {
    if (isShowDuty(param)) {
        param.pulseDutyCycle.onKnobRotation(isClockwise)
    } else {
        param.pulseWidth.onKnobRotation(isClockwise)
    }
}

/**
 * A null edit mode is passed on unchanged.
 */
fun ContParamWrapper.setPeriodOrFreqEditMode(isInDigitEditMode: Boolean?) {
    if (isShowFreq(param)) {
        param.freq.setEditMode(isInDigitEditMode)
    } else {
        param.period.setEditMode(isInDigitEditMode)
    }
}

fun ContParamWrapper.setHighLevelOrAmpEditMode(isInDigitEditMode: Boolean?) {
    if (isShowAmplOffset(param)) {
        param.amp.setEditMode(isInDigitEditMode)
    } else {
        param.highLevel.setEditMode(isInDigitEditMode)
    }
}

fun ContParamWrapper.setLowLevelOrOffsetEditMode(isInDigitEditMode: Boolean?) {
    if (isShowAmplOffset(param)) {
        param.offset.setEditMode(isInDigitEditMode)
    } else {
        param.lowLevel.setEditMode(isInDigitEditMode)
    }
}

fun ContParamWrapper.setPulseDutyCycleOrWidthEditMode(isInDigitEditMode: Boolean?) {
    if (isShowDuty(param)) {
        param.pulseDutyCycle.setEditMode(isInDigitEditMode)
    } else {
        param.pulseWidth.setEditMode(isInDigitEditMode)
    }
}

fun ContParamWrapper.updateAmplUnit() {
    val intValue = param.voltUnit.value.toInt()

    // Any code other than Vrms or dBm, including an unknown one, is shown as Vpp.
    amp.setUnit(when (intValue) {
        TUIVoltageUnit.VOLT_UNIT_VRMS.value1 -> Unit.Vrms
        TUIVoltageUnit.VOLT_UNIT_DBM.value1 -> Unit.dBm
        else -> Unit.Vpp
    })
}

fun ContParamWrapper.updateFreqFormat() {
    val patternRefer = when (param.waveType.value.toInt()) {
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> {
            -3
        }
        else -> {
            -6
        }
    }
    // The format is changed before the value is set again, so the current frequency is set once
    // more after the new pattern is in place.
    freqFormat.setPatternRefer(patternRefer)
    param.freq.setValue(param.freq.value)
}

fun ContParamWrapper.updateAmplFormat() {
    // dBm always uses a fixed milli/-4 format whatever the amplitude. The other units choose a
    // format from the amplitude's size.
    if (param.voltUnit.value.toInt() == TUIVoltageUnit.VOLT_UNIT_DBM.value1) {
        voltFormat.setMinSI(UnitFormat.SI.MILLI)
        voltFormat.setPatternRefer(-4)
    } else {
        updateVoltFormat(param.amp.value.toDouble(), voltFormat)
    }
}

/**
 * Each negative band uses a pattern one step shorter than the positive band of the same size: -5
 * gives -4 while 5 gives -5. An exact decade such as -10 or 10 falls into the larger band. NaN
 * matches no branch and leaves the format unchanged.
 */
fun updateVoltFormat(value: Double, format: NumberFormat) {
    when {
        value <= -100 -> {
            format.setMinSI(UnitFormat.SI.NONE)
            format.setPatternRefer(-2)
        }
        (value > -100 && value <= -10) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-3)
        }
        (value > -10 && value <= -1) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-4)
        }
        (value > -1 && value <= -0.1) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-5)
        }
        (value > -0.1 && value <= -0.01) -> {
            format.setMinSI(UnitFormat.SI.MICRO)
            format.setPatternRefer(-6)
        }
        (value > -0.01 && value < 0) -> {
            format.setMinSI(UnitFormat.SI.MICRO)
            format.setPatternRefer(-7)
        }
        value == 0.0 -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-5)
        }
        (value > 0 && value < 0.1) -> {
            format.setMinSI(UnitFormat.SI.MICRO)
            format.setPatternRefer(-7)
        }
        (value >= 0.1 && value < 1) -> {
            format.setMinSI(UnitFormat.SI.MICRO)
            format.setPatternRefer(-6)
        }
        (value >= 1 && value < 10) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-5)
        }
        (value >= 10 && value < 100) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-4)
        }
        (value >= 100) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-3)
        }
    }
}

fun createHarmList(channelID: Int): List<HarmParamWrapper> {
    val harmArray = arrayListOf<HarmParamWrapper>()

    // Orders 2 to 20 inclusive make 19 wrappers, so index i holds order i + 2. The order is passed
    // as the extra argument that HarmParam puts into its commands.
    for (i in 2..20) {
        val harmParam = HarmParam(channelID, i)
        val harmParamWrapper = HarmParamWrapper(harmParam)
        harmArray.add(harmParamWrapper)
    }

    return harmArray
}

// Harmonic orders start at 2, so the list index is order - 2.
fun ContParamWrapper.getHarmWrapper(): HarmParamWrapper? {
    // The subtraction is done in Double and then truncated toward zero, so 3.7 becomes index 1.
    val harmOrder = (param.harmOrder.value.toDouble() - 2).toInt()
    return getHarmWrapper(harmOrder)
}

fun ContParamWrapper.getHarmWrapper(order: Pair<String, String>?): HarmParamWrapper? {
    // A null pair, blank first element or non-numeric text falls back to index 2, which
    // createHarmList fills with harmonic order 4.
    val index = order?.first?.trim()?.toIntOrNull()?.minus(2) ?: 2
    return getHarmWrapper(index)
}

/**
 * Any index outside the list gives null instead of throwing. With the 19 entries from
 * createHarmList, order 21 maps to index 19 and returns null.
 */
fun ContParamWrapper.getHarmWrapper(index: Int): HarmParamWrapper? {
    return if (index in 0 until harmListData.size) harmListData[index] else null
}
