/*
 * Lets code outside Hilt injection fetch the singleton MMemoryDataSource from the application
 * component.
 */
package com.galbero.fgen.data.mmemory

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MMemoryEntryPoint {
    val mMemoryDataSource: MMemoryDataSource
}
