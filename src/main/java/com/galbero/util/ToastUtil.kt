package com.galbero.util

import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

/**
 * Toasts from any thread (they are shown on the main thread).
 *
 * While toasts are closed ([openToast] false: during start-up and a preset), a toast is
 * dropped unless it is forced; a dropped toast marked isSaveMessage is kept and shown when
 * toasts open again. A blocking toast (isBlocked) takes the screen at once: the toast on screen
 * is cancelled instead of this one queueing behind it.
 */
object ToastUtil {

    @Volatile
    var openToast = true
        @JvmName("putOpenToast") set(open) {
            field = open
            if (open) {
                val saved = synchronized(savedMessages) {
                    savedMessages.toList().also { savedMessages.clear() }
                }
                saved.forEach { show(it.first, it.second, false) }
            }
        }

    private val savedMessages = mutableListOf<Pair<CharSequence, Int>>()

    private var current: Toast? = null

    fun setOpenToast(open: Boolean) {
        openToast = open
    }

    fun showShort(text: CharSequence, isSaveMessage: Boolean = false, force: Boolean = false) =
        show(text, Toast.LENGTH_SHORT, false, isSaveMessage, force)

    /**
     * The string [resId] formatted with [args].
     */
    fun showShort(
        @StringRes resId: Int,
        vararg args: Any?,
        isBlocked: Boolean = false,
        force: Boolean = false,
        isSaveMessage: Boolean = false,
    ) = show(Utils.getApp().getString(resId, *args), Toast.LENGTH_SHORT, isBlocked, isSaveMessage, force)

    fun showShort(@StringRes resId: Int, args: Array<Any>, isBlocked: Boolean) =
        show(Utils.getApp().getString(resId, *args), Toast.LENGTH_SHORT, isBlocked)

    /**
     * [format] formatted with [args].
     */
    fun showLong(format: String, vararg args: Any?) =
        show(String.format(format, *args), Toast.LENGTH_LONG, false)

    @JvmOverloads
    fun show(
        text: CharSequence,
        duration: Int,
        isBlocked: Boolean,
        isSaveMessage: Boolean = false,
        force: Boolean = false,
    ) {
        if (!openToast && !force) {
            if (!isSaveMessage) return
            if (synchronized(savedMessages) { !openToast && savedMessages.add(text to duration) }) return
        }
        ThreadUtils.runOnUiThread {
            if (isBlocked) current?.cancel()
            current = Toast.makeText(Utils.getApp(), text, duration).apply { show() }
        }
    }
}
