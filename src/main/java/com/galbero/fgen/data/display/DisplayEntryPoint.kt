/*
 * Lets code outside Hilt injection fetch the singleton DisplayDataSource from the application
 * component.
 */
package com.galbero.fgen.data.display

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DisplayEntryPoint {
  val displayDataSource: DisplayDataSource
}
