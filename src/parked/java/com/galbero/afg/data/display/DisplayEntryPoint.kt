/*
 * Lets code that is not injected by Hilt fetch the singleton DisplayDataSource from the
 * application component.
 */
package com.galbero.afg.data.display

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DisplayEntryPoint {

    fun getDisplayDataSource(): DisplayDataSource

}
