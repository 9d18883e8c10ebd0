package com.galbero.fgen.data.counter

/**
 * Accessor for the shared CounterDataSource for code that obtains it through this interface.
 */
interface CounterEntryPoint {
    val counterDataSource: CounterDataSource
}
