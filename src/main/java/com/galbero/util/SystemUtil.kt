package com.galbero.util

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Facts about this app on the device.
 */
object SystemUtil {

    /**
     * Whether this app is installed as a system app (and so may set the clock and the like).
     */
    @JvmStatic
    fun isSystemApp(context: Context): Boolean =
        context.applicationInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
}
