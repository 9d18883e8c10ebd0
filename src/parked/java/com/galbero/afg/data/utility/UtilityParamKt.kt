/*
 * Holds extensions that set or flip UtilityParam switches through save with sync = false. It also
 * holds get/save pairs that keep power status, startup state, decimal type, separator type and
 * brightness in the default SPUtils store under fixed keys. Each save passes true, so the write is
 * committed at once rather than applied in the background. Each getter returns its stated default
 * until a value has been saved.
 */
package com.galbero.afg.data.utility

import com.blankj.utilcode.util.SPUtils
import com.galbero.afg.cil.TApiDecimalTypeEnum
import com.galbero.afg.cil.TApiPowerSetTypeEnum
import com.galbero.afg.cil.TApiSeparateTypeEnum

fun UtilityParam.toggleTouchState() {
    // Reads the current value and saves its negation, so true becomes false.
    val newState = !touchState.value
    updateTouchState(newState)
}
fun UtilityParam.updateTouchState(state: Boolean) {
    touchState.save(state, sync = false)
}

fun UtilityParam.updateKeyLockSwitch(state: Boolean) {
    kLockSwitch.save(state, sync = false)
}
fun UtilityParam.toggleBeeperSwitch() {
    updateBeeperSwitch(!beepSwitch.value)
}

fun UtilityParam.updateBeeperSwitch(state: Boolean) {
    beepSwitch.save(state, sync = false)
}

fun getPowStatus() = SPUtils.getInstance().getInt(
    "powStatus",
    TApiPowerSetTypeEnum.API_MANUAL.value1
)

fun savePowStatus(value: Int) {
    SPUtils.getInstance().put("powStatus", value, true)
}

fun getStartupProcessState() = SPUtils.getInstance().getBoolean("startupProcess", false)

fun saveStartupProcessState(value: Boolean) {
    SPUtils.getInstance().put("startupProcess", value, true)
}

fun getDecimalType(): Int = SPUtils.getInstance().getInt(
    "decimalType",
    TApiDecimalTypeEnum.API_POINT.value1
)

fun saveDecimalType(value: Int) {
    SPUtils.getInstance().put("decimalType", value, true)
}

fun getSeparateType(): Int = SPUtils.getInstance().getInt(
    "separateType",
    TApiSeparateTypeEnum.separate_comma.value1
)

fun saveSeparateType(value: Int) {
    SPUtils.getInstance().put("separateType", value, true)
}

/**
 * Until a value has been saved, brightness reads as 100.
 */
fun getBright() = SPUtils.getInstance().getInt(
    "bright",
    100
)

fun saveBright(value: Int) {
    SPUtils.getInstance().put("bright", value, true)
}
