/*
 * Exposes the singleton MemoryDataSource through a Hilt entry point, so code that is not injected
 * can still fetch it.
 */
package com.galbero.afg.data.memory

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MemoryEntryPoint {
    val memoryDataSource: MemoryDataSource
}
