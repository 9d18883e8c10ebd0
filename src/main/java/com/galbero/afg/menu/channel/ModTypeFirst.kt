package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * ModTypeFirst
 *
 * @constructor Create Lambda to get first modulate type
 */
class ModTypeFirst(private val modTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Null when the state holds no triple or its first slot is null.
        return modTypeDelegate.value?.first
    }

}
