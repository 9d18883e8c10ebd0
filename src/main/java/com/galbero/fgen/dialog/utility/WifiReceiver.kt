/*
 * Logs Wi-Fi broadcasts. A scan-results broadcast logs each scan result's SSID, BSSID, signal
 * level and whether it needs a password. A Wi-Fi state change logs the connected network's SSID,
 * BSSID and IP address. Both cases read their data through WifiUtil, not from the intent extras,
 * and any other action falls through the when and does nothing.
 */
package com.galbero.fgen.dialog.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.util.LogUtil
import com.galbero.util.WifiUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class WifiReceiver : Hilt_WifiReceiver() {
    @Inject
    lateinit var utilityDataSource: UtilityDataSource

    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt base class injects fields in its onReceive, so this call must come
        // first or utilityDataSource stays uninitialized.
        super.onReceive(context, intent)
        when (intent.action) {
            WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                // 处理扫描结果
                WifiUtil.getScanResults().forEach {
                    LogUtil.d(
                        tag = "WIFI_SCAN",
                        message = "SSID: ${it.SSID}, BSSID: ${it.BSSID}, level: ${it.level} dBm, 是否需要密码: ${if (WifiUtil.isWifiPasswordProtected(it)) "是" else "否"}"
                    )
                }
            }

            WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                // 处理 Wi-Fi 连接状态变化
                val wifiInfo = WifiUtil.getConnectedWifiInfo()
                val ssid = wifiInfo.ssid
                val bssid = wifiInfo.bssid
                val ipAddress = wifiInfo.ipAddress

                LogUtil.d(
                    "WIFI_STATE_CHANGED WIFI: $ssid" +
                            "\nBSSID: $bssid" +
                            "\nIP: $ipAddress"
                )
            }
        }
    }
}
