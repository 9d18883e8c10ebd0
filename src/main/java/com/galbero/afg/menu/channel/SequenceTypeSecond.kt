package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * SequenceTypeSecond
 *
 * @constructor Create Lambda to get second sequence type
 */
class SequenceTypeSecond(private val sequenceTypeDelegate: State<Triple<Int?, Int?, Int?>?>) :
    () -> Int? {
    override fun invoke(): Int? {
        // Reads the state on each call, so the latest triple is used.
        return sequenceTypeDelegate.value?.second
    }

}
