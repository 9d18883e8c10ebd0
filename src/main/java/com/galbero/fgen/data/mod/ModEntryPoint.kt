package com.galbero.fgen.data.mod

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Gives code outside constructor injection access to the shared ModDataSource from the
 * application component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ModEntryPoint {
    val modDataSource: ModDataSource
}
