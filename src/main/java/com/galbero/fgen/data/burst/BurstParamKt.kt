/*
 * Helpers that detect the infinite-cycles sentinel, and save or restore a finite cycle count
 * around it.
 */
package com.galbero.fgen.data.burst

import com.galbero.util.LogUtil

const val DEFAULT_CYCLES_VALUE = 1.0

fun BurstParam.isCycleInf(): Boolean {
    return isCycleInf(cycles.value)
}
// 9.9E37 is the value used for infinite cycles
fun isCycleInf(cycles: Double?): Boolean {
    // Uses exact equality, so null or any nearby value counts as finite.
    return 9.9E37 == cycles
}
fun BurstParam.cacheCyclesValue() {
    val cyclesValue = cycles.value
    if (!isCycleInf(cyclesValue)) {
        LogUtil.d("cache cycles: $cyclesValue")
        cyclesCachedValue = cyclesValue
    }
}
/**
 * Restoring never writes infinity back; if the cache holds the sentinel, cycles is set to
 * DEFAULT_CYCLES_VALUE.
 */
fun BurstParam.restoreCyclesValue() {
    val cachedValue = cyclesCachedValue
    if (!isCycleInf(cachedValue)) {
        cycles.save(cachedValue)
    } else {
        cycles.save(DEFAULT_CYCLES_VALUE)
    }
}
