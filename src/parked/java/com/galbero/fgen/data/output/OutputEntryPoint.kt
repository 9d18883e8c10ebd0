package com.galbero.fgen.data.output

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * Gives code outside constructor injection the singleton OutputDataSource from the
 * activity-retained component.
 */
@EntryPoint
@InstallIn(ActivityRetainedComponent::class)
interface OutputEntryPoint {

    val outputDataSource: OutputDataSource
}
