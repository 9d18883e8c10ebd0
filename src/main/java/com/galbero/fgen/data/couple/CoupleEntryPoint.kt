package com.galbero.fgen.data.couple

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry Point is used to expose resources to Android system classes.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CoupleEntryPoint {
    /**
     * Lets classes outside Hilt injection obtain the singleton CoupleDataSource.
     */
    fun getCoupleDataSource(): CoupleDataSource
}
