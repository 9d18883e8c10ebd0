package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * WaveTypeFirst
 *
 * @constructor Create Lambda to get first wave type
 */
class WaveTypeFirst(private val waveTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Null when the state holds no triple or its first slot is null.
        return waveTypeDelegate.value?.first
    }

}
