/*
 * Lets code outside Hilt injection obtain the singleton WaveFormDataSource from the
 * SingletonComponent graph.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WaveFormEntryPoint {

    /**
     * 存储数学波形对应参数
     */
    fun getWaveFormDataSource(): WaveFormDataSource

}
