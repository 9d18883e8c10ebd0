/*
 * For each new counter statistics result string, converts the string using the current measurement
 * type, then computes draw points from the same string.
 */
package com.galbero.afg.main.menu.counter

import androidx.lifecycle.Observer
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.display.DisplayDataSource

class CounterStatMeasResultObserver(
    val displayDataSource: DisplayDataSource,
    val counterDataSource: CounterDataSource,
) : Observer<String> {
    override fun onChanged(value: String) {
        // This is null when the display params are unset and is passed on as is.
        val third = displayDataSource.param.value?.counterMeasType?.value?.value?.third
        counterDataSource.param.value?.convertStatMeasResult(
            value,
            third
        )
        counterDataSource.param.value?.getDrawPoints(value)
    }
}
