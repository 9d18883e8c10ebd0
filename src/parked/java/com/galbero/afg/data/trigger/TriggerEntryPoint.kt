/*
 * Exposes the singleton TriggerDataSource through Hilt for code that cannot take constructor
 * injection.
 */
package com.galbero.afg.data.trigger

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TriggerEntryPoint {
    val triggerDataSource: TriggerDataSource
}
