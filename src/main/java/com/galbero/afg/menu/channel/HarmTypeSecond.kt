package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * HarmTypeSecond
 *
 * @constructor Create Lambda to get second harm type
 */
class HarmTypeSecond(private val harmTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Null when the state holds no triple or its second slot is null.
        return harmTypeDelegate.value?.second
    }

}
