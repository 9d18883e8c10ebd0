package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * SweepTypeSecond
 *
 * @constructor Create Lambda to get second sweep type
 */
class SweepTypeSecond(private val sweepTypeDelegate: State<Triple<Int?, Int?, Int?>?>) :
    () -> Int? {
    override fun invoke(): Int? {
        // Null when the state holds no triple or its second slot is null.
        return sweepTypeDelegate.value?.second
    }

}
