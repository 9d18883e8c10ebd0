/*
 * Passes each observed measurement string to convertMeasResult on the current CounterParamWrapper,
 * and does nothing when param.value is null or holds another type.
 */
package com.galbero.fgen.main.menu.counter

import androidx.lifecycle.Observer

import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.display.DisplayDataSource

class CounterMeasResultObserver(
    val displayDataSource: DisplayDataSource,
    val counterDataSource: CounterDataSource
) :
    Observer<String> {
    override fun onChanged(value: String) {
        (counterDataSource.param.value as? CounterParamWrapper)?.convertMeasResult(
            measResult = value
        )
    }
}
