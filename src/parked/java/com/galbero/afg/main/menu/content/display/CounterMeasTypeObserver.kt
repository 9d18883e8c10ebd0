/*
 * Holds a CounterDataSource and receives Triple updates, but its onChanged body is empty.
 */
package com.galbero.afg.main.menu.content.display

import androidx.lifecycle.Observer
import com.galbero.afg.data.counter.CounterDataSource

class CounterMeasTypeObserver(
    val counterDataSource: CounterDataSource
) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(value: Triple<Int, Int, Int>) {
    }
}
