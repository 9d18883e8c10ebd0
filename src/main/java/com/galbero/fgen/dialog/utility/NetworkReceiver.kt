/*
 * Listens for connectivity-change broadcasts and writes a connected or disconnected value into the
 * utility parameter held by the injected data source. It also raises that parameter's update flag
 * and, two seconds later, dismisses the IP loading popup on the main thread.
 */
package com.galbero.fgen.dialog.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.galbero.fgen.cil.NetworkState
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.dialog.ConfigIpLoading
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BroadcastReceiver::class)
class NetworkReceiver : Hilt_NetworkReceiver() {

    @Inject
    lateinit var utilityDataSource : UtilityDataSource

    override fun onReceive(context: Context, intent: Intent) {
        // The generated base class performs the injection here, so skipping this call would leave
        // utilityDataSource uninitialised.
        super.onReceive(context, intent)
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            updateNetInfo(intent)
        }
    }

    private fun updateNetInfo(intent: Intent) {
        // If the extra is missing, info is null and nothing is written, and the popup is not
        // dismissed either.
        val info = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
        LogUtil.TimberWrapper.d("NetworkInfo", "info = $info")
        info?.let {
            // Both conditions must hold; any other state, such as connecting, is recorded as
            // disconnected.
            if (NetworkInfo.State.CONNECTED == it.state && it.isAvailable) {
                // Each safe call skips the write silently while the parameter or its field is
                // still null.
                utilityDataSource.param.value?.param?.networkState?.setValue(NetworkState.CONNECTED.value1)
            } else {
                utilityDataSource.param.value?.param?.networkState?.setValue(NetworkState.DISCONNECTED.value1)
            }
            // Notify that the network info changed, then dismiss the IP loading popup
            utilityDataSource.param.value?.param?.updateNetInfo?.setValue(true)
            // This scope is not tied to the receiver, so the delayed dismissal runs after
            // onReceive has returned.
            CoroutineScope(Dispatchers.IO).launch {
                delay(2000)
                withContext(Dispatchers.Main) {
                    PopupWindowManager.dismiss(ConfigIpLoading::class.java)
                }
            }
        }
    }
}
