/*
 * Lets code outside Hilt injection fetch the singleton ChannelDataSource from the singleton
 * component.
 */
package com.galbero.afg.data.setting

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChannelEntryPoint {
    val channelDataSource : ChannelDataSource
}
