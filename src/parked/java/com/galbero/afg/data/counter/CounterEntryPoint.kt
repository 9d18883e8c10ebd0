/*
 * Lets whoever holds an implementation reach the shared counter data source.
 */
package com.galbero.afg.data.counter

interface CounterEntryPoint {

    val counterDataSource: CounterDataSource

}
