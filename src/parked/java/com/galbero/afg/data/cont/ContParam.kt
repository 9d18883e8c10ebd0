/*
 * Extension helpers decide and switch which display form a ContParam shows: frequency or period,
 * duty or width, and amplitude/offset or high/low level. Each toggle reads the current form
 * through its matching isShow check and saves the other form with selectChannelAndSave for this
 * channel. A separate check forces amplitude/offset when an arbitrary DC wave is selected.
 */
package com.galbero.afg.data.cont

import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiFreqUnitEnum
import com.galbero.afg.cil.TApiPulseUnitEnum
import com.galbero.afg.cil.TApiVoltUnitEnum
import com.galbero.afg.data.base.selectChannelAndSave
import com.galbero.afg.data.utility.UtilityParam

fun ContParam.isShowFreq() = showFreqOrPeriod.value.isFreqType()

/**
 * Any value other than the basic frequency unit, period included, counts as not frequency.
 */
fun Int.isFreqType() =
    this == TApiFreqUnitEnum.API_FREQUENCY_BASIC.value1

fun ContParam.isShowDuty() = showDutyOrWidth.value.isDutyType()

fun Int.isDutyType() =
    this == TApiPulseUnitEnum.API_DUTY.value1

fun ContParam.isShowAmplOffset() = showAmplOffsetOrHighLowLevel.value.isAmplOffsetType()

fun Int.isAmplOffsetType() =
    this == TApiVoltUnitEnum.API_AMPLITUDEOFF.value1

/**
 * The new value depends on the state read just before saving, so calling this twice returns to the
 * starting form.
 */
fun ContParam.toggleDutyAndWidthType(utilityParam: UtilityParam) {
    showDutyOrWidth.selectChannelAndSave(
        channelID, utilityParam,
        if (isShowDuty()) {
            TApiPulseUnitEnum.API_WIDTH.value1
        } else {
            TApiPulseUnitEnum.API_DUTY.value1
        }
    )
}

fun ContParam.toggleFreqAndPeriodType(utilityParam: UtilityParam) {
    showFreqOrPeriod.selectChannelAndSave(
        channelID, utilityParam,
        if (isShowFreq()) {
            TApiFreqUnitEnum.API_PERIOD_BASIC.value1
        } else {
            TApiFreqUnitEnum.API_FREQUENCY_BASIC.value1
        }
    )
}

fun ContParam.toggleAmplOffsetAndHighLowLevelType(utilityParam: UtilityParam) {
    showAmplOffsetOrHighLowLevel.selectChannelAndSave(
        channelID, utilityParam,
        if (isShowAmplOffset()) {
            TApiVoltUnitEnum.API_HIGHLOW.value1
        } else {
            TApiVoltUnitEnum.API_AMPLITUDEOFF.value1
        }
    )
}

/**
 * Only the arbitrary-wave DC combination changes anything; it saves directly rather than through
 * selectChannelAndSave, so no channel or utility parameter is passed.
 */
fun ContParam.checkAndModifyStateToOffset() {
    val basicWaveType = waveType.value
    val arbWaveType = arbType.value
    if (basicWaveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1
        && arbWaveType == TApiBasicWaveTypeEnum.API_ARB_DC.value1
    ) {
        // 任意波直流波形下切回幅值/偏移显示
        showAmplOffsetOrHighLowLevel.save(TApiVoltUnitEnum.API_AMPLITUDEOFF.value1)
    }
}
