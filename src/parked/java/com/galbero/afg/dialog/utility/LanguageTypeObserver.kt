/*
 * Keeps the device locale in step with a language parameter. When an observed triple changes, its
 * third element is compared with the code of the current system language. Only on a mismatch is
 * that code turned into a locale and applied.
 */
package com.galbero.afg.dialog.utility

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LanguageUtils
import com.galbero.afg.cil.TUISystemLanguage
import com.galbero.afg.cil.getTUISystemLanguageFromValue1
import com.galbero.afg.util.convertLanguage2Locale
import com.galbero.afg.util.convertLocale2Language
import com.galbero.util.LanguageUtil
import com.galbero.util.LogUtil
import java.util.Locale
import kotlin.Triple

class LanguageTypeObserver : Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        val currentSystemLocale: Locale = LanguageUtils.getSystemLanguage()
        val currentSystemTUILanguage: TUISystemLanguage =
            convertLocale2Language(currentSystemLocale)
        LogUtil.TimberWrapper.d("语言参数发生改变：${currentSystemTUILanguage.value1} -> ${value.third}")

        // Only the third element is read. When the codes already match, nothing is set, so a
        // repeated emission does not reapply the same language.
        if (currentSystemTUILanguage.value1 != value.third) {
            // 当前系统语言与 TUI 语言不一致时，参数回调语言发生变化，此时将系统语言切换为该语言类型
            val toSetValue = getTUISystemLanguageFromValue1(value.third)
            val toSetLocale = convertLanguage2Locale(toSetValue)
            LogUtil.TimberWrapper.d("通过系统 API 更新语言, $toSetLocale")
            LanguageUtil.setLanguage(toSetLocale)
        }
    }
}
