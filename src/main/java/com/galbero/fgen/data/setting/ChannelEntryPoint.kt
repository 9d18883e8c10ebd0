/*
 * Hilt entry point for fetching the singleton ChannelDataSource from the application-wide
 * component.
 */
package com.galbero.fgen.data.setting

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChannelEntryPoint {
    fun getChannelDataSource(): ChannelDataSource
}
