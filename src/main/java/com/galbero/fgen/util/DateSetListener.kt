/*
 * Handles a date picked in the date dialog, but only when the top activity belongs to a system
 * app: it posts the date over the socket and sets the Android system date.
 */
package com.galbero.fgen.util

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.dialog.utility.DateDialog
import com.galbero.util.SystemUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DateSetListener : DateDialog.AntDatePickerDialogClickListener {
    override fun onClick(
        view: View?,
        selectedYear: Int,
        selectedMonth: Int,
        selectedDay: Int
    ) {
        val context = ActivityUtils.getTopActivity()
        if (SystemUtil.isSystemApp(context)) {
            CoroutineScope(Dispatchers.IO).launch {
                // The month goes out one-based, so a selectedMonth of 2 is sent as 3. This post
                // runs on IO and is not awaited before the system date is set below.
                SocketClient.postMessage("SYST:DATE $selectedYear,${selectedMonth + 1},$selectedDay")
            }
            UtilityUtil.setAndroidSystemDate(
                selectedYear, selectedMonth, selectedDay,
                ActivityUtils.getTopActivity()
            )
        }
    }

}
