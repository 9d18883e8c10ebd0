/*
 * An injectable view model that only holds a counter data source.
 */
package com.galbero.afg.main.menu.counter

import androidx.lifecycle.ViewModel
import com.galbero.afg.data.counter.CounterDataSource
import javax.inject.Inject

class CounterViewModel2 @Inject constructor(val counterDataSource: CounterDataSource) : ViewModel() {
}
