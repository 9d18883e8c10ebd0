package com.galbero.fgen.data.utility

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Utility的入口类
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface UtilityEntryPoint {

    /**
     * Lets code in activity scope that Hilt does not inject get UtilityDataSource.
     */
    val utilityDataSource: UtilityDataSource

}
