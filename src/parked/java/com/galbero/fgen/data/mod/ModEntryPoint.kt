package com.galbero.fgen.data.mod

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * Gives code outside constructor injection access to the shared ModDataSource from the
 * activity-retained component.
 */
@EntryPoint
@InstallIn(ActivityRetainedComponent::class)
interface ModEntryPoint {
    val modDataSource: ModDataSource
}
