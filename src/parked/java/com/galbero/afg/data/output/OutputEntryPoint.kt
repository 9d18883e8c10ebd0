/*
 * Lets code outside Hilt injection obtain the singleton OutputDataSource from the application
 * component.
 */
package com.galbero.afg.data.output

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface OutputEntryPoint {
    fun getOutputDataSource(): OutputDataSource
}
