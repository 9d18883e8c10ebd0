package com.galbero.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resource look-ups through a Context, by id or by resource name.
 */
object ContextUtil {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic
    fun getString(context: Context, @StringRes id: Int): String = context.getString(id)

    /**
     * The string resource called [name], or null when the app has none of that name.
     */
    @JvmStatic
    fun getString(context: Context, name: String): String? {
        val id = getIdentifier(context, name, "string")
        return if (id == 0) null else context.getString(id)
    }

    /**
     * The id of the resource [name] of [type] ("string", "drawable", ...) in the app's package;
     * 0 when there is none.
     */
    @JvmStatic
    @SuppressLint("DiscouragedApi")
    fun getIdentifier(context: Context, name: String?, type: String): Int =
        if (name == null) 0 else context.resources.getIdentifier(name, type, context.packageName)
}
