/*
 * Exposes the singleton CounterDataSource through Hilt, for code that cannot take constructor
 * injection.
 */
package com.galbero.fgen.data.counter

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CounterEntryPoint {
    val counterDataSource: CounterDataSource
}
