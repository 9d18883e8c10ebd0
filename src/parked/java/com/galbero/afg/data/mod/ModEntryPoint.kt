/*
 * Lets code that is not injected obtain the singleton ModDataSource from Hilt's application-wide
 * SingletonComponent.
 */
package com.galbero.afg.data.mod

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 将本模块的数据层类暴露出来的入口, 供其他模块使用
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ModEntryPoint {

    fun getModDataSource(): ModDataSource
}
