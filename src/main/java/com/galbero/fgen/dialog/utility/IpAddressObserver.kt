/*
 * Mirrors the host name observer: the newly observed IP address and the stored host name are
 * passed to MDNSHelper.restartJmDNS.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.util.MDNSHelper
import kotlinx.coroutines.CoroutineScope

class IpAddressObserver (
    private val lifecycleScope: CoroutineScope,
    val utilityDataSource: UtilityDataSource
) :
        Observer<String> {
    override fun onChanged(value: String) {
        // A stored host name and a true switch are both required; a null switch value counts as
        // off, and the null check guards the !! below.
        if (utilityDataSource.param.value?.hostName?.value?.value != null && utilityDataSource.param.value?.mDNSSwitch?.value?.value == true) {
            MDNSHelper.restartJmDNS(
                lifecycleScope,
                value,
                utilityDataSource.param.value?.hostName?.value?.value!!
            )
        }
    }
}
