/*
 * Observes counter measurement-type triples while holding a CounterDataSource, and its onChanged
 * takes no action on them.
 */
package com.galbero.fgen.main.menu.content.display

import androidx.lifecycle.Observer
import com.galbero.fgen.data.counter.CounterDataSource
import kotlin.Triple

class CounterMeasTypeObserver (val counterDataSource: CounterDataSource) : Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {

    }
}
