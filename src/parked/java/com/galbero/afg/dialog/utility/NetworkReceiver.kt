/*
 * Receives connectivity broadcasts and stores the network state in the utility parameter held by
 * the injected data source. It then raises an update flag and dismisses the IP configuration
 * loading popup.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.galbero.afg.cil.NetworkState
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.dialog.ConfigIpLoading
import com.galbero.afg.util.PopupWindowManager
import com.galbero.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NetworkReceiver : Hilt_NetworkReceiver() {

    @Inject
    lateinit var utilityDataSource: UtilityDataSource

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class's onReceive fills in the injected field, so it must run before the
        // data source is used.
        super.onReceive(context, intent)
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            updateNetInfo(intent)
        }
    }

    private fun updateNetInfo(intent: Intent) {
        val info = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
        LogUtil.TimberWrapper.d("NetworkInfo", "info = $info")

        // A broadcast without network info changes nothing, and the popup stays open.
        if (info != null) {
            // Only a network that is both connected and available counts as connected. Any other
            // state, such as connecting, is stored as disconnected.
            if (NetworkInfo.State.CONNECTED == info.state && info.isAvailable) {
                utilityDataSource.param.value?.param?.networkState?.setValue(NetworkState.CONNECTED.value1)
            } else {
                utilityDataSource.param.value?.param?.networkState?.setValue(
                    NetworkState.DISCONNECTED.value1
                )
            }
            // The flag is set after the state, whether or not the state changed. Each write is
            // skipped while the parameter is null.
            utilityDataSource.param.value?.param?.updateNetInfo?.setValue(true)
            PopupWindowManager.dismiss(ConfigIpLoading::class.java)
        }
    }
}
