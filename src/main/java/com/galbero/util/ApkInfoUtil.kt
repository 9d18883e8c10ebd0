package com.galbero.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Facts about installed packages.
 */
object ApkInfoUtil {

    /**
     * The versionName of [packageName] (this app when left out); "" when it is not installed.
     */
    @JvmStatic
    @JvmOverloads
    fun getVersionName(context: Context, packageName: String = context.packageName): String = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
