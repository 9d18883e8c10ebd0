/*
 * Each switch change turns mDNS on or off through MDNSHelper, launching the call in the given
 * scope so onChanged returns without waiting.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import androidx.lifecycle.Observer
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.util.MDNSHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MDNSSwitchObserver (
    val context: Context,
    val lifecycleScope: CoroutineScope,
    val utilityDataSource: UtilityDataSource
) :
        Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            lifecycleScope.launch {
                // Service name, IP address and host name are read when the coroutine runs, and any
                // of them may be null.
                MDNSHelper.turnmDNSOn(context,
                    utilityDataSource.param.value?.serviceName?.value?.value,
                    utilityDataSource.param.value?.ipAddress?.value?.value,
                    utilityDataSource.param.value?.hostName?.value?.value
                )
            }
        } else {
            lifecycleScope.launch {
                MDNSHelper.turnmDNSOff(context)
            }
        }
    }
}
