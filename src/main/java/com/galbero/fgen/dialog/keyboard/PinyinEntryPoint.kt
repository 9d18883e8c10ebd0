/*
 * Lets code that Hilt does not inject fetch the singleton PinyinDataSource.
 */
package com.galbero.fgen.dialog.keyboard

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PinyinEntryPoint {

    val pinyinDataSource: PinyinDataSource
}
