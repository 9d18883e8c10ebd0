package com.galbero.util

import java.util.Locale

/**
 * The device's language.
 */
object LanguageUtil {

    /**
     * Makes [locale] the language of the whole device through the system's
     * com.android.internal.app.LocalePicker.updateLocale (a system app's right); the change
     * reaches the app as a configuration change. Returns whether the call went through.
     */
    @JvmStatic
    fun setLanguage(locale: Locale): Boolean = try {
        Class.forName("com.android.internal.app.LocalePicker")
            .getMethod("updateLocale", Locale::class.java)
            .invoke(null, locale)
        true
    } catch (e: Exception) {
        LogUtil.e("LanguageUtil", "setLanguage $locale failed: ${e.cause ?: e}")
        false
    }
}
