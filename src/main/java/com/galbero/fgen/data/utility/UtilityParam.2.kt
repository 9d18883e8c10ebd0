package com.galbero.fgen.data.utility

import com.blankj.utilcode.util.SPUtils
import com.galbero.fgen.cil.AppUtilityHdmiColorMode
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.cil.TApiDecimalTypeEnum
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.cil.TApiPowerSetTypeEnum
import com.galbero.fgen.cil.TApiSeparateTypeEnum
import com.galbero.util.getLastDigit
import com.galbero.util.isDG5000
import com.galbero.util.isDG6000
import com.galbero.util.isDG6000FourChan
import com.galbero.util.isDG6000TwoChan

const val isTest = false

//------------------------------touch state-------------------------------------------------
fun UtilityParam.toggleTouchState() {
    this.updateTouchState(!this.touchState.value)
}

fun UtilityParam.updateTouchState(state: Boolean) {
    this.touchState.save(state, isSend = false)
}
//-------------------------------------------------------------------------------------------

//-------------------------------------key lock------------------------------------
fun UtilityParam.updateKeyLockSwitch(state: Boolean) {
    this.kLockSwitch.save(state, isSend = false)
}
//----------------------------------------------------------------------------------------


//-------------------------------beeper switch---------------------------------------
fun UtilityParam.toggleBeeperSwitch() {
    this.updateBeeperSwitch(!this.beepSwitch.value)
}

fun UtilityParam.updateBeeperSwitch(state: Boolean) {
    this.beepSwitch.save(state, isSend = false)
}


//------------------------------------single or diff------------------------------------
fun UtilityParam.isSingleOutput(): Boolean {
    return this.outputType.value == TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1
}

/**
 * Null is never single output.
 */
fun Int?.isSingleOutput(): Boolean {
    return this == TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1
}

/**
 * On DG6000 the channel count comes from the model's last digit, not channelNum. A single output
 * doubles it and differential keeps it: last digit 4 gives 8 single or 4 differential. Other
 * models return channelNum.
 */
fun UtilityParam.getRealChanNum(): Int {
    var realChnNum = this.channelNum.value
    if (isDG6000(this.model.value)) {
        realChnNum = if (isSingleOutput()) {
            (this.model.value.getLastDigit() * 2)
        } else {
            this.model.value.getLastDigit()
        }
    }
    return realChnNum
}

//-----------------------------------------------------------------------------------------------



fun UtilityParam.getMaxChanNum(): Int {
    var maxChnNum: Int = this.channelNum.value
    if (isDG6000(this.model.value)) {
        // Bounds for DG6000 match getRealChanNum: the maximum is the single-output count (last
        // digit × 2) and the minimum is the differential count (last digit), whatever the current
        // output type.
        maxChnNum = this.model.value.getLastDigit() * 2
    }
    return maxChnNum
}

fun UtilityParam.getMinChanNum(): Int {
    var maxChnNum: Int = this.channelNum.value
    if (isDG6000(this.model.value)) {
        maxChnNum = this.model.value.getLastDigit()
    }
    return maxChnNum
}

/**
 * On DG6000 the receiver is ignored and the count is rebuilt from the model. The receiver is
 * returned only for other models.
 */
fun Int.getRealChanNum(utilityParam: UtilityParam): Int {
    var maxChnNum: Int = this
    if (isDG6000(utilityParam.model.value)) {
        if (utilityParam.isSingleOutput()) {
            maxChnNum = (utilityParam.model.value.getLastDigit() * 2)
        } else {
            maxChnNum = utilityParam.model.value.getLastDigit()
        }
    }
    return maxChnNum
}

fun UtilityParam.isTwoChannel(): Boolean {
    return (this.channelNum.value == 2)
}

fun UtilityParam.isTwoChannelAndDG5000(): Boolean {
    return (this.channelNum.value == 2) && isDG5000(this.model.value)
}

fun UtilityParam.isTwoChannelAndDG6000(): Boolean {
    return isDG6000TwoChan(this.model.value)
}

fun UtilityParam.isFourChannelAndDG6000(): Boolean {
    return isDG6000FourChan(this.model.value)
}

fun UtilityParam.isEightChannelAndDG6000(): Boolean {
    return (this.channelNum.value == 8)
}

fun UtilityParam.isDG6000(): Boolean {
    return isDG6000(this.model.value)
}

fun UtilityParam.isDiff(): Boolean {
    // Differential needs both DG6000 and a non-single output type. Other models are never
    // differential.
    return this.isDG6000() && !this.isSingleOutput()
}

/**
 * A null output type is not single, so null counts as differential here. This version, unlike
 * UtilityParam.isDiff, does not require a DG6000 model.
 */
fun Int?.isDiff(): Boolean {
    return !this.isSingleOutput()
}

fun Int?.isAMP(): Boolean {
    return this == TApiDeviceOutputTypeEnum.API_OUTPUT_AMP_DIFF.value1
}

fun Int?.isHBW(): Boolean {
    return this == TApiDeviceOutputTypeEnum.API_OUTPUT_HBW_DIFF.value1
}

fun getPowStatus(): Int {
    // With nothing stored yet, the power setting reads as manual.
    return SPUtils.getInstance().getInt("powStatus", TApiPowerSetTypeEnum.API_MANUAL.value1)
}

fun savePowStatus(value: Int) {
    // Passing true to SPUtils.put commits synchronously rather than applying in the background, so
    // a following read sees the value.
    SPUtils.getInstance().put("powStatus", value, true)
}

fun getStartupProcessState(): Boolean {
    return SPUtils.getInstance().getBoolean("startupProcess", false)
}

fun saveStartupProcessState(value: Boolean) {
    SPUtils.getInstance().put("startupProcess", value, true)
}

fun getHdmiColor(): Int {
    return SPUtils.getInstance().getInt("hdmiColor", AppUtilityHdmiColorMode.HDMI_COLOR_RGB.value1)
}

fun saveHdmiColor(value: Int) {
    SPUtils.getInstance().put("hdmiColor", value, true)
}

fun getChannelDisplayMode(): Int {
    return SPUtils.getInstance().getInt("channelDisplayMode", TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1)
}

fun saveChannelDisplayMode(value: Int) {
    SPUtils.getInstance().put("channelDisplayMode", value, true)
}

fun getDecimalType(): Int {
    return SPUtils.getInstance().getInt("decimalType", TApiDecimalTypeEnum.API_POINT.value1)
}

fun saveDecimalType(value: Int) {
    SPUtils.getInstance().put("decimalType", value, true)
}

fun getSeparateType(): Int {
    return SPUtils.getInstance().getInt("separateType", TApiSeparateTypeEnum.separate_comma.value1)
}

fun saveSeparateType(value: Int) {
    SPUtils.getInstance().put("separateType", value, true)
}
