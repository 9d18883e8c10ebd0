package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * BurstTypeSecond
 *
 * @constructor Create Lambda to get burst second type
 */
class BurstTypeSecond(private val burstTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Null when the state holds no triple or its second slot is null.
        return burstTypeDelegate.value?.second
    }

}
