package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * HarmTypeFirst
 *
 * @constructor Create Lambda to get first harm type
 */
class HarmTypeFirst(private val harmTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Null when the state holds no triple or its first slot is null.
        return harmTypeDelegate.value?.first
    }

}
