/*
 * The triple's third element is mapped through getTUISystemLanguageFromValue1 and
 * convertLanguage2Locale, and the result goes to LanguageUtil.setLanguage; the first two elements
 * are never read.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LanguageUtils
import com.galbero.fgen.cil.getTUISystemLanguageFromValue1
import com.galbero.fgen.util.convertLanguage2Locale
import com.galbero.fgen.util.convertLocale2Language
import com.galbero.util.LanguageUtil
import com.galbero.util.LogUtil

/**
 * 监听语言参数
 * 与当前系统语言不同时切换系统语言
 */
class LanguageTypeObserver :
    Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        // The !! throws if LanguageUtils returns no system locale.
        val locale = LanguageUtils.getSystemLanguage()!!
        val language = convertLocale2Language(locale)
        LogUtil.TimberWrapper.d("语言参数发生改变：" + language.value1 + " -> " + value.third)
        // The new value is compared with value1 of the language converted from the current system
        // locale, so an unchanged setting triggers no locale change.
        if (language.value1 != value.third) {
            val newLanguage = value.third
            val tuiLanguage = getTUISystemLanguageFromValue1(newLanguage)
            val tuiLocale = convertLanguage2Locale(tuiLanguage)
            LogUtil.TimberWrapper.d("通过系统 API 更新语言, $tuiLocale")
            LanguageUtil.setLanguage(tuiLocale)
        }
    }
}
