/*
 * An application-wide singleton that opens the pinyin decoder from an asset dictionary once, at
 * construction. Each search then returns the candidate strings that PinyinIme.searchAll finds for
 * a pinyin input.
 */
package com.galbero.afg.dialog.keyboard

import android.content.Context
import com.galbero.pinyinkeyboard.PinyinIme
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PinyinDataSource @Inject constructor(
  @ApplicationContext private val context: Context
) {

  init {
    PinyinIme.openDecoderFromAssets("raw/dict_pinyin.dat",context)
  }
  fun search(pinyin : String) : Array<String> {
    val array = PinyinIme.searchAll(pinyin)
    return array
  }
}
