package com.galbero.util

import android.os.Build
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Text view internals that have no public setter on every Android version.
 */
object ReflectionUtil {

    private const val TAG = "ReflectionUtil"

    /**
     * Draws the selection and insertion handles of [textView] with [drawableRes] (e.g. an empty
     * drawable to show none).
     */
    @JvmStatic
    fun setTextViewHandlesDrawable(textView: TextView, @DrawableRes drawableRes: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textView.setTextSelectHandle(drawableRes)
            textView.setTextSelectHandleLeft(drawableRes)
            textView.setTextSelectHandleRight(drawableRes)
            return
        }
        for (name in listOf("mTextSelectHandleRes", "mTextSelectHandleLeftRes", "mTextSelectHandleRightRes")) {
            try {
                TextView::class.java.getDeclaredField(name).apply { isAccessible = true }.setInt(textView, drawableRes)
            } catch (e: Exception) {
                LogUtil.w(TAG, "setTextViewHandlesDrawable $name: $e")
            }
        }
    }

    /**
     * Hides the selection and insertion handles that [textView] shows now (its Editor's
     * controllers).
     */
    @JvmStatic
    fun hideTextViewHandles(textView: TextView) {
        try {
            val editor = TextView::class.java.getDeclaredField("mEditor").apply { isAccessible = true }.get(textView)
                ?: return
            val method = listOf("hideCursorAndSpanControllers", "hideControllers", "hideInsertionPointCursorController")
                .firstNotNullOfOrNull { name -> runCatching { editor.javaClass.getDeclaredMethod(name) }.getOrNull() }
                ?: return
            method.isAccessible = true
            method.invoke(editor)
        } catch (e: Exception) {
            LogUtil.w(TAG, "hideTextViewHandles: $e")
        }
    }
}
