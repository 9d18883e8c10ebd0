/*
 * Exposes the singleton MMemoryDataSource to code that cannot use constructor injection.
 */
package com.galbero.afg.data.mmemory

/**
 * 获取单例MMemoryDataSource的入口
 */
interface MMemoryEntryPoint {
    val mMemoryDataSource: MMemoryDataSource
}
