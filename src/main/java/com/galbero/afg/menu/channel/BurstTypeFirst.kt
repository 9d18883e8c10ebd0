package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * BurstTypeFirst
 *
 * @constructor Create Lambda to get first burst type
 */
class BurstTypeFirst(private val burstTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Reads the state on each call, so the latest triple is used.
        return burstTypeDelegate.value?.first
    }

}
