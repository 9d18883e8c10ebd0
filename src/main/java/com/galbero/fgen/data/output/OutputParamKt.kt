/*
 * Extension helpers that flip OutputParam settings through save, cache and restore the load around
 * the 9.9E37 high-Z marker, and keep each channel's debounce flag in SPUtils.
 */
@file:JvmName("OutputParamKt")

package com.galbero.fgen.data.output

import com.blankj.utilcode.util.SPUtils
import com.galbero.fgen.cil.TApiSyncMode
import com.galbero.fgen.data.base.selectChannelAndSave
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.isTwoChannelAndDG5000
import com.galbero.util.LogUtil

/**
 * Serves as imped's default, impedCachedValue's start and restoreImpedValue's fallback.
 */
const val DEFAULT_IMPED_VALUE = 50.0

fun OutputParam.isImpedInf(): Boolean {
    return isImpedInf(this.imped.value)
}

// 9.9E37 stands for an infinite (high-Z) load
fun isImpedInf(imped: Double?): Boolean {
    // Exact comparison, so only that constant counts as infinite, and null gives false.
    return 9.9E37 == imped
}


/**
 * Skips the marker, so switching to high-Z keeps the last finite load cached.
 */
fun OutputParam.cacheImpedValue() {
    val value = this.imped.value
    if (value != 9.9E37) {
        LogUtil.d("cache imped: $value")
        this.impedCachedValue = value
    }
}

/**
 * E.g. a cached 75.0 saves 75.0, while a cache holding the marker saves 50.0.
 */
fun OutputParam.restoreImpedValue() {
    if (this.impedCachedValue != 9.9E37) {
        this.imped.save(this.impedCachedValue)
    } else {
        this.imped.save(DEFAULT_IMPED_VALUE)
    }
}

fun OutputParam.toggleState() {
    this.channelState.save(!this.channelState.value, false, false)
}

/**
 * The two-channel DG5000 case toggles directly; otherwise, including a null utilityParam, the flip
 * goes through selectChannelAndSave.
 */
fun OutputParam.toggleState(utilityParam: UtilityParam?) {
    if (utilityParam != null && utilityParam.isTwoChannelAndDG5000()) {
        this.toggleState()
        return
    }

    this.channelState.selectChannelAndSave(
        this.channelID,
        utilityParam,
        !this.channelState.value
    )
}

fun OutputParam.toggleUIState(newState: Boolean) {
    if(this.channelState.value != newState) {
        this.channelState.setValue(newState)
    }
}

/**
 * Any value other than API_MARK becomes API_MARK.
 */
fun OutputParam.toggleSyncMode() {
    if (this.syncMode.value == TApiSyncMode.API_MARK.value1) {
        this.syncMode.save(TApiSyncMode.API_NORM.value1)
    } else {
        this.syncMode.save(TApiSyncMode.API_MARK.value1)
    }
}

fun OutputParam.toggleDiff() {
    this.diffSwitch.save(!this.diffSwitch.value)
}

fun OutputParam.toggleDebounce() {
    this.debounce.save(!this.debounce.value)
}

/**
 * Pairs with saveDebounceAndEnableSync, which saves the edited value and then turns syncEnable
 * back on.
 */
fun OutputParam.initDebounceAndDisableSync() {
    val state = getDebounceState(this.channelID)
    this.debounce.setValue(state)
    this.debounce.syncEnable = false
}

fun OutputParam.saveDebounceAndEnableSync() {
    this.debounce.save(this.debounce.value)
    this.debounce.syncEnable = true
}


/**
 * Channel 1 reads key 1_debounce, and a missing key gives true.
 */
fun getDebounceState(channelID: Int): Boolean {
    return SPUtils.getInstance().getBoolean("${channelID}_debounce", true)
}


fun saveDebounceState(channelID: Int, value: Boolean) {
    SPUtils.getInstance().put("${channelID}_debounce", value, true)
}
