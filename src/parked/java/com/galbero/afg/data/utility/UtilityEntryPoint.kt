/*
 * Hilt entry point that lets non-injected code fetch the singleton UtilityDataSource.
 */
package com.galbero.afg.data.utility

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UtilityEntryPoint {
    val utilityDataSource: UtilityDataSource
}
