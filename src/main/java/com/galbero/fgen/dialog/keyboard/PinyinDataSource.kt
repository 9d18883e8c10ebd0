/*
 * App-wide pinyin lookup. The decoder is opened from a bundled asset when Hilt first builds the
 * singleton, and search returns PinyinIme's candidates for the given pinyin.
 */
package com.galbero.fgen.dialog.keyboard

import android.content.Context

import com.galbero.pinyinkeyboard.PinyinIme

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PinyinDataSource @Inject constructor(@ApplicationContext private val context: Context) {

    init {

        PinyinIme.openDecoderFromAssets("raw/dict_pinyin.dat", context)
    }

    fun search(pinyin: String): Array<String> {

        return PinyinIme.searchAll(pinyin)
    }
}
