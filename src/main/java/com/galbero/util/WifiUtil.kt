package com.galbero.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.blankj.utilcode.util.Utils

/**
 * Wi-Fi scans and state through the system's WifiManager, for the application context.
 */
@SuppressLint("MissingPermission")
object WifiUtil {

    private val wifiManager: WifiManager
        get() = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** Starts a scan; the results come with SCAN_RESULTS_AVAILABLE_ACTION. */
    @Suppress("DEPRECATION")
    fun startScanWifi(): Boolean = wifiManager.startScan()

    /** Registers [receiver] for scan results and Wi-Fi state changes. */
    fun registerWifiStateReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }
        Utils.getApp().registerReceiver(receiver, filter)
    }

    fun unregisterWifiStateReceiver(receiver: BroadcastReceiver) {
        runCatching { Utils.getApp().unregisterReceiver(receiver) }
    }

    /** The networks found by the last scan. */
    fun getScanResults(): List<ScanResult> = wifiManager.scanResults ?: emptyList()

    /** Whether the network asks for a password (WEP, WPA, WPA2/3 or EAP). */
    fun isWifiPasswordProtected(result: ScanResult): Boolean {
        val capabilities = result.capabilities ?: return false
        return listOf("WEP", "PSK", "SAE", "EAP").any { capabilities.contains(it) }
    }

    /** The connection of the Wi-Fi network in use. */
    @Suppress("DEPRECATION")
    fun getConnectedWifiInfo(): WifiInfo = wifiManager.connectionInfo
}
