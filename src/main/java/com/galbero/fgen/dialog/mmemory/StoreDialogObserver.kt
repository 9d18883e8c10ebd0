/*
 * Adapts a one-argument function to a LiveData Observer. Two adapters count as equal when they
 * wrap the same function, so an observer built again from the same lambda matches the one already
 * registered.
 */
package com.galbero.fgen.dialog.mmemory

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StoreDialogObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
