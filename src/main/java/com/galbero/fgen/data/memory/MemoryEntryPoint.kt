/*
 * Hilt entry point for getting the singleton MemoryDataSource outside injected classes.
 */
package com.galbero.fgen.data.memory

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MemoryEntryPoint {
    fun getMemoryDataSource(): MemoryDataSource
}
