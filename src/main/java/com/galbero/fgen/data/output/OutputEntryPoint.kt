package com.galbero.fgen.data.output

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Gives code outside constructor injection the singleton OutputDataSource from the
 * application component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface OutputEntryPoint {

    val outputDataSource: OutputDataSource
}
