/*
 * Hilt entry point that exposes the singleton BurstDataSource to code outside constructor
 * injection.
 */
package com.galbero.fgen.data.burst

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BurstEntryPoint {
        val burstDataSource: BurstDataSource
    }
