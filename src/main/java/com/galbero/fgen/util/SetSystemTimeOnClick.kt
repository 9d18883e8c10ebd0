/*
 * Applies a picked hour and minute as the time, only when SystemUtil.isSystemApp accepts the top
 * activity. It posts a SYST:TIME command over the socket on an IO coroutine and also sets the
 * Android clock directly.
 */
package com.galbero.fgen.util

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.dialog.utility.TimeDialog
import com.galbero.util.SystemUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetSystemTimeOnClick : TimeDialog.AntTimePickerDialogClickListener {
    override fun onClick(view: View, selectHour: Int, selectMinute: Int) {
        if (SystemUtil.isSystemApp(ActivityUtils.getTopActivity())) {
            CoroutineScope(Dispatchers.IO).launch {
                // The hour is wrapped into 0..23 for inputs from -24 up: -1 gives 23, 24 gives 0.
                // Seconds are always sent as 00.
                SocketClient.postMessage("SYST:TIME ${(selectHour + 24) % 24},${selectMinute},00")
            }
            // This call runs at once on the calling thread and does not wait for the socket
            // message to be posted.
            UtilityUtil.setAndroidSystemTime(
                (selectHour + 24) % 24,
                selectMinute,
                ActivityUtils.getTopActivity()
            )
        }
    }
}
