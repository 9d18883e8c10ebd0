/*
 * Returns the first value of the observed base channel triple, or null when the state holds none.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.runtime.State

internal class BaseChannelFirstProvider(
    private val baseChannelDelegate: State<Triple<Int, Int, Int>?>,
) : () -> Int?{
    override fun invoke(): Int? {
        val delegate = baseChannelDelegate.value
        return delegate?.first
    }
}
