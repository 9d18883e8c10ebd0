package com.galbero.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import java.util.concurrent.FutureTask

/**
 * Pictures of the screen.
 */
object ImageUtil {

    /**
     * The screen as shown by [context]'s activity (the top activity when [context] is none): its
     * window drawn into a bitmap, status bar included. Null without an activity. The window is
     * drawn on the main thread whatever thread calls this; another thread waits for the picture.
     */
    @JvmStatic
    fun screenshot(context: Context): Bitmap? {
        val activity = context as? Activity ?: ActivityUtils.getTopActivity() ?: return null
        val shot = FutureTask { ScreenUtils.screenShot(activity) }
        activity.runOnUiThread(shot)
        return shot.get()
    }
}
