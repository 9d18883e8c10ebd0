/*
 * Wraps a one-argument lambda as a LiveData Observer whose equality and hash come from that
 * lambda, so two adapters built around the same function compare equal.
 */
package com.galbero.afg

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter matches when its delegate equals this lambda,
     * whatever its concrete class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * @return [FunctionAdapter.getFunctionDelegate]'s hashCode
     * @see FunctionAdapter.getFunctionDelegate
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
