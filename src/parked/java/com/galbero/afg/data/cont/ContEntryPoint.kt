/*
 * Lets non-injected code fetch the singleton ContDataSource from Hilt's application-wide
 * component.
 */
package com.galbero.afg.data.cont

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ContEntryPoint {
    fun getContDataSource(): ContDataSource
}
