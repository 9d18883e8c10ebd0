/*
 * Reacts to a true signal by reading the current network details from NetInfoUtil and copying any
 * that differ into the data source's UtilityParam. Positions 0 to 3 of the returned array are
 * taken as IP, subnet mask, gateway and DNS, and position 4 as MAC. It then sets the connection
 * state from NetworkUtil and calls lxiIdentification on the wrapper.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import androidx.lifecycle.Observer
import com.galbero.afg.cil.NetworkState
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.util.NetInfoUtil
import com.galbero.util.NetworkUtil
import java.util.Locale

class UpdateNetInfoObserver(val context: Context,
                            val utilityDataSource: UtilityDataSource) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Only true does any work, so the false written to updateNetInfo below does nothing if it
        // is delivered to this observer.
        if (value) {
            val utilityParamWrapper = utilityDataSource.param.value
            utilityParamWrapper?.param?.updateNetInfo?.setValue(false)
            val netInfo = NetInfoUtil.getNetInfo(context)
            if (null != utilityParamWrapper && null != utilityParamWrapper.param) {
                // Each address is saved only when it differs from the held value, so an unchanged
                // value causes no save call.
                if (utilityParamWrapper.param.ipAddress.value != netInfo[0]) {
                    utilityParamWrapper.param.ipAddress.save(netInfo[0])
                }
                if (utilityParamWrapper.param.subMaskAddress.value != netInfo[1]) {
                    utilityParamWrapper.param.subMaskAddress.save(netInfo[1])
                }
                if (utilityParamWrapper.param.gateAddress.value != netInfo[2]) {
                    utilityParamWrapper.param.gateAddress.save(netInfo[2])
                }
                if (utilityParamWrapper.param.dnsAddress.value != netInfo[3]) {
                    // An unset DNS address is only shown, not persisted
                    if ("0.0.0.0" == netInfo[3]) {
                        utilityParamWrapper.param.dnsAddress.setValue(netInfo[3])
                    } else {
                        utilityParamWrapper.param.dnsAddress.save(netInfo[3])
                    }
                }
                // When the network is enabled, the state becomes CONNECTED and the MAC is
                // uppercased in the default locale and set without saving; otherwise only the
                // state changes and the MAC stays as it was.
                if (NetworkUtil.isNetworkEnabled()) {
                    utilityParamWrapper.param.networkState.setValue(NetworkState.CONNECTED.value1)
                    if (utilityParamWrapper.param.macAddress.value != netInfo[4]) {
                        utilityParamWrapper.param.macAddress.setValue(netInfo[4]!!.uppercase(Locale.getDefault()))
                    }
                } else {
                    utilityParamWrapper.param.networkState.setValue(NetworkState.DISCONNECTED.value1)
                }
            }
            // Runs whenever the wrapper exists, even if its param was null and nothing above
            // changed.
            utilityParamWrapper?.lxiIdentification()
        }
    }

}
