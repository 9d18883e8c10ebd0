package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * ModeTypeSecond
 *
 * @constructor Create Lambda to get second mode type
 */
class ModeTypeSecond(private val modeTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Reads the state on each call, so the latest triple is used.
        return modeTypeDelegate.value?.second
    }

}
