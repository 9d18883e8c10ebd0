/*
 * Hilt entry point that exposes the singleton TriggerDataSource where constructor injection is not
 * available.
 */
package com.galbero.fgen.data.trigger

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 触发数据源入口
 */
@InstallIn(SingletonComponent::class)
@EntryPoint
interface TriggerEntryPoint {
    val triggerDataSource: TriggerDataSource
}
