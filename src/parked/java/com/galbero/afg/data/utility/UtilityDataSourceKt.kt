/*
 * Suspend helpers that build version text for display. Each runs on the IO dispatcher because it
 * calls a shell command or the keyboard manager.
 */
package com.galbero.afg.data.utility

import android.os.Build
import com.blankj.utilcode.util.ShellUtils
import com.galbero.keyboard.KeyboardManage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*尝试获取设备系统信息*/
suspend fun getRuntimeSystemInfo(): String = withContext(Dispatchers.IO) {
    val versionName =
        ShellUtils.execCmd("getprop ro.galbero.system.version", true).successMsg
    // Build.TIME holds milliseconds, and only the date part is formatted, in the device locale.
    val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(Build.TIME))
    return@withContext "Android ${Build.VERSION.RELEASE}(${versionName}, $formatDate)"
}

/*尝试获取数字板硬件版本号*/
suspend fun getDigitalHardVersion() = withContext(Dispatchers.IO) {
    val version =
        KeyboardManage.getInstance().ApiKeyboard_GetVersion()
    return@withContext version
}
