package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * ModeTypeFirst
 *
 * @constructor Create Lambda to get first mode type
 */
class ModeTypeFirst(private val modeTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Null when the state holds no triple or its first slot is null.
        return modeTypeDelegate.value?.first
    }

}
