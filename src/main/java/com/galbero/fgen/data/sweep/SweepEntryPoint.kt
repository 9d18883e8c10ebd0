/*
 * Hilt entry point exposing the singleton SweepDataSource outside constructor injection.
 */
package com.galbero.fgen.data.sweep

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SweepEntryPoint {

    fun getSweepDataSource(): SweepDataSource
}
