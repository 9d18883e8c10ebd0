package com.galbero.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Pictures of the screen.
 */
object ImageUtil {

    /**
     * The screen as shown by [context]'s activity (the top activity when [context] is none): its
     * window drawn into a bitmap, status bar included. Null without an activity.
     */
    @JvmStatic
    fun screenshot(context: Context): Bitmap? {
        val activity = context as? Activity ?: ActivityUtils.getTopActivity() ?: return null
        return ScreenUtils.screenShot(activity)
    }
}
