/*
 * Wraps a lambda as a lifecycle Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one lambda compare equal.
 */
package com.galbero.fgen.dialog.waveform

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class PatternSettingsDialogObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(t: T) = function(t)
}
