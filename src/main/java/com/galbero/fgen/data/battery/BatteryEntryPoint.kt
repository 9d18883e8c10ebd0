/*
 * Lets code outside Hilt injection get the singleton BatteryDataSource from the application
 * component.
 */
package com.galbero.fgen.data.battery

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface BatteryEntryPoint {
    fun getBatteryDataSource() : BatteryDataSource
}
