/*
 * Restarts mDNS through MDNSHelper.restartJmDNS with the stored IP address and the newly observed
 * host name.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.util.MDNSHelper
import kotlinx.coroutines.CoroutineScope

class HostNameObserver(
    private val lifecycleScope: CoroutineScope,
    val utilityDataSource: UtilityDataSource
) :
        Observer<String> {
    override fun onChanged(value: String) {
        // The restart is skipped when no IP address is stored or the switch is not true, and this
        // null check keeps the later !! from throwing.
        if (utilityDataSource.param.value?.ipAddress?.value?.value != null && utilityDataSource.param.value?.mDNSSwitch?.value?.value == true) {
            MDNSHelper.restartJmDNS(
                lifecycleScope, utilityDataSource.param.value?.ipAddress?.value?.value!!,
                value
            )
        }
    }
}
