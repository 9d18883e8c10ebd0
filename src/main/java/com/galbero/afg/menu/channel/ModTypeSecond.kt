package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * ModTypeSecond
 *
 * @constructor Create Lambda to get second modulate type
 */
class ModTypeSecond(private val modTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Null when the state holds no triple or its second slot is null.
        return modTypeDelegate.value?.second
    }

}
