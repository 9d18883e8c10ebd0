package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * WaveTypeSecond
 *
 * @constructor Create Lambda to get second wave type
 */
class WaveTypeSecond(private val waveTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Null when the state holds no triple or its second slot is null.
        return waveTypeDelegate.value?.second
    }

}
