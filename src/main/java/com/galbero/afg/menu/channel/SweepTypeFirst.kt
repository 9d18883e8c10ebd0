package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * SweepTypeFirst
 *
 * @constructor Create Lambda to get first sweep type
 */
class SweepTypeFirst(private val sweepTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Reads the state on each call, so the latest triple is used.
        return sweepTypeDelegate.value?.first
    }

}
