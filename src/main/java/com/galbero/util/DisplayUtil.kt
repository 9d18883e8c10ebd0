package com.galbero.util

import android.util.TypedValue
import android.widget.TextView

/**
 * The result depends on DisplayUtil.scale at call time, so the same size gives a different value
 * if that scale changes.
 */
fun Float.scale(): Float = DisplayUtil.scale * this

/**
 * COMPLEX_UNIT_PX makes the scaled value raw pixels, with no further density conversion.
 */
fun TextView.setTextSizeScaled(size: Float) = this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.scale())

fun printStackTrace(){
    Exception().printStackTrace()
}

/**
 * The display's scale: pixels per density-independent unit of the current display, read at each
 * call.
 */
object DisplayUtil {
    val scale: Float
        get() = android.content.res.Resources.getSystem().displayMetrics.density
}
