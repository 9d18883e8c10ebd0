/*
 * A Hilt entry point that lets code outside injection reach the singleton PinyinDataSource.
 */
package com.galbero.afg.dialog.keyboard

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PinyinEntryPoint {
  val pinyinDataSource: PinyinDataSource
}
