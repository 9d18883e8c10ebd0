/*
 * Holds a shared observable list of debug log lines and formats timestamps for them with one
 * lazily created formatter.
 */
package com.galbero.fgen.util

import androidx.lifecycle.MutableLiveData
import com.galbero.data.FixedSizeList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DebugHelper {

    val logInfos = MutableLiveData<FixedSizeList<String>>(FixedSizeList(20))

    private var simpleDataFormat: SimpleDateFormat? = null

    /**
     * 格式化时间戳为时间字符串
     * @param timeInMillis 时间戳
     */
    fun formatLongToDateString(timeInMillis: Long): String {
        // The formatter is built on the first call and reused afterwards. Its output uses the
        // default time zone and locale.
        if (simpleDataFormat == null) {
            simpleDataFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            )
        }
        val date = Date(timeInMillis)
        return (simpleDataFormat?.format(date)) ?: ""
    }

}
