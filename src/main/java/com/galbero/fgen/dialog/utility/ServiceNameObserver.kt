/*
 * Restarts mDNS advertising when the observed service name changes, but only while the mDNS switch
 * in the utility parameters is on. The observed value itself is never read; the name, IP address
 * and host name are all taken from the utility parameters. The restart is a two-step chain inside
 * the given coroutine scope: turnmDNSOff is called first with a callback, and only when MDNSHelper
 * fires that callback does a second coroutine call turnmDNSOn.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import androidx.lifecycle.Observer
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.util.MDNSHelper
import com.galbero.fgen.util.UnregisteredCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ServiceNameObserver(val context: Context,
                          val lifecycleScope: CoroutineScope,
                          val utilityDataSource: UtilityDataSource) : Observer<String> {
    override fun onChanged(value: String) {
        val param = utilityDataSource.param.value
        // If the parameters, the switch or its value are null, mDNS is treated as disabled and
        // nothing is restarted.
        val mdnsEnable = param?.mDNSSwitch?.value?.value ?: false
        if (mdnsEnable) {
            // Re-register mDNS with the new service name once the old registration is gone
            lifecycleScope.launch {
                val callback = object : UnregisteredCallback {
                    override fun callback() {
                        lifecycleScope.launch {
                            // The parameters are read again inside the callback, so turnmDNSOn
                            // uses the values current when the off step finishes, not those read
                            // before it.
                            val param = utilityDataSource.param.value
                            val serviceName = param?.serviceName?.value?.value
                            val ip = param?.ipAddress?.value?.value
                            val hostName = param?.hostName?.value?.value
                            // Any of the three values may be null and is passed on unchanged.
                            MDNSHelper.turnmDNSOn(context, serviceName, ip, hostName)
                        }
                    }
                }
                MDNSHelper.turnmDNSOff(context, callback)
            }
        }
    }


}
