package com.galbero.fgen.data.cont

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 通过hilt依赖注入获取ContDataSource
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ContEntryPoint {
    /**
     * 后台实现接口
     */
    val contDataSource: ContDataSource
}
