/*
 * Lets code outside Hilt injection fetch UtilityDataSource from the application-wide singleton
 * component.
 */
package com.galbero.fgen.data.utility

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Utility的入口类
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface UtilityEntryPoint {

    /**
     * Hilt implements this getter; read it through EntryPoints.get with an application context.
     */
    val utilityDataSource: UtilityDataSource

}
