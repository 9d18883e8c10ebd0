package com.galbero.afg.menu.channel

import androidx.compose.runtime.State

/**
 * SequenceTypeFirst
 *
 * @constructor Create Lambda to get first sequence type
 */
class SequenceTypeFirst(private val sequenceTypeDelegate: State<Triple<Int?, Int?, Int?>?>) : () -> Int? {
    override fun invoke(): Int? {
        // Null when the state holds no triple or its first slot is null.
        return sequenceTypeDelegate.value?.first
    }

}
