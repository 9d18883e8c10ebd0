/*
 * Applies the LAN settings when it observes true: on the main thread it shows the ConfigIpLoading
 * popup if not already showing, marks the network state as connecting and clears lanApply, then on
 * an IO coroutine picks DHCP, auto or manual setup from the switches, checked in that order. Each
 * setup path persists the switch states, waits 1 s, posts the LAN apply command through
 * SocketClient, waits 100 ms, sets the IP through EthernetUtil and restarts adbd. A refresh of
 * network info is then scheduled 2 s later on the UI thread.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ShellUtils
import com.blankj.utilcode.util.ThreadUtils
import com.galbero.fgen.cil.NetworkState
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.ConfigIpLoading
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.util.EthernetUtil
import com.galbero.util.LogUtil
import com.galbero.util.NetInfoUtil
import com.galbero.util.NetworkUtil
import com.galbero.util.toInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanApplyObserver(val context: Context, val utilityDataSource: UtilityDataSource) :
    Observer<Boolean> {
    private val ethernetManager: Any? = EthernetUtil.getEthernetManager(context)
    override fun onChanged(value: Boolean) {
        if (value) {
            CoroutineScope(Dispatchers.Main).launch {
                if (!PopupWindowManager.isShowing(ConfigIpLoading::class.java)) {
                    PopupWindowManager.show(ConfigIpLoading::class.java, true)
                }
            }
            val utilityParam =
                (utilityDataSource.param.value as UtilityParamWrapper?)?.param
            utilityParam?.networkState?.setValue(NetworkState.CONNECTING.value1)

            val ipMode = (utilityDataSource.param.value as UtilityParamWrapper?)?.ipMode?.value

            utilityParam?.lanApply?.setValue(false)

            CoroutineScope(Dispatchers.IO).launch {
                // Only the first true switch is used, so DHCP wins over auto and auto over manual;
                // if none is true, nothing after the popup and state changes runs.
                if (utilityParam?.dhcpSwitch?.value == true) {
                    dhcpIpConfig(utilityParam)
                } else if (utilityParam?.autoSwitch?.value == true) {
                    autoIpConfig(utilityParam)
                    // Auto setup does not schedule its own refresh, so it is scheduled here,
                    // unlike the DHCP and static paths.
                    refreshNetInfo(utilityParam)
                } else if (utilityParam?.manualSwitch?.value == true) {
                    // When every manual field already equals the live interface values, no apply
                    // command is sent, adbd is not restarted and only a refresh is scheduled.
                    if (utilityParam.ipAddress.value == NetInfoUtil.getIpAddress()
                        && utilityParam.subMaskAddress.value == NetInfoUtil.getSubnetMask()
                        && utilityParam.gateAddress.value == NetInfoUtil.getGateWay()
                        && utilityParam.dnsAddress.value == NetInfoUtil.getDns(context)
                    ) {
                        refreshNetInfo(utilityParam)
                        return@launch
                    }
                    val ipAddress = utilityParam.ipAddress.value

                    // On a conflict the state becomes IP_CONFLICT and no static setup or refresh
                    // follows.
                    if (NetworkUtil.checkIpConflict(ipAddress)) {
                        utilityParam.networkState.setValue(NetworkState.IP_CONFLICT.value1)
                    } else {
                        staticIpConfig(utilityParam)
                    }
                }
            }
        }
    }

    internal suspend fun dhcpIpConfig(utilityParam: UtilityParam?) {
        // Re-saves the current switch states via a pack/unpack round trip; the caller has already
        // read dhcpSwitch, so the !! holds there.
        resetIpModeStatus(utilityParam!!, getIpMode(utilityParam))
        delay(1000)
        SocketClient.postMessage(":SYST:COMM:LAN:APPL")
        delay(100)
        EthernetUtil.setDynamicIp(ethernetManager)
        reStartAdb()
        refreshNetInfo(utilityParam)
    }

    internal suspend fun autoIpConfig(utilityParam: UtilityParam) {
        resetIpModeStatus(utilityParam, getIpMode(utilityParam))
        delay(1000)
        SocketClient.postMessage(":SYST:COMM:LAN:APPL")
        delay(100)
        val dnsAddress = utilityParam.dnsAddress.value
        EthernetUtil.setAutoIp(ethernetManager, dnsAddress)
        reStartAdb()
    }

    internal suspend fun staticIpConfig(utilityParam: UtilityParam) {
        // Forces manual-only mode before applying, whatever the switches held.
        utilityParam.dhcpSwitch.save(false)
        utilityParam.autoSwitch.save(false)
        utilityParam.manualSwitch.save(true)
        delay(1000)
        SocketClient.postMessage(":SYST:COMM:LAN:APPL")
        delay(100)
        val ip = utilityParam.ipAddress.value
        val mask = utilityParam.subMaskAddress.value
        val gateway = utilityParam.gateAddress.value
        val dns = utilityParam.dnsAddress.value
        context.let {
            EthernetUtil.setStaticIp(ethernetManager, ip, mask, gateway, dns)
            CoroutineScope(Dispatchers.Main).launch {
                (utilityDataSource.param.value as UtilityParamWrapper?)?.ipMode?.value = 1
            }
            reStartAdb()
            refreshNetInfo(utilityParam)
        }
    }

    /**
     * 以用户控制模式为标准设置各选项状态（不影响其他值）
     * */
    private fun resetIpModeStatus(utilityParam: UtilityParam, ipMode: Int = 1) {
        // Unpacks getIpMode's value, e.g. 5: 5/4=1 so dhcp true, 5/2%2=0 so auto false, 5%2=1 so
        // manual true; every value 0..7 round-trips.
        utilityParam.dhcpSwitch.save(ipMode / 4 == 1)
        utilityParam.autoSwitch.save(ipMode / 2 % 2 == 1)
        utilityParam.manualSwitch.save(ipMode % 2 == 1)
    }

    // Packs the switches as flags: dhcp = 4, auto = 2, manual = 1
    private fun getIpMode(utilityParam: UtilityParam): Int {
        return utilityParam.dhcpSwitch.value.toInt() * 4 + utilityParam.autoSwitch.value.toInt() * 2 + utilityParam.manualSwitch.value.toInt()
    }

    internal fun refreshNetInfo(utilityParam: UtilityParam) {
        // The true value is posted 2000 ms later on the UI thread, after the IP change and adbd
        // restart were started.
        ThreadUtils.runOnUiThreadDelayed({
            utilityParam.updateNetInfo.setValue(true)
        }, 2000)
    }

    private fun reStartAdb() {
        // Runs asynchronously with root; a result code of 0 is logged at debug level, anything
        // else, including a null result, as a warning.
        ShellUtils.execCmdAsync(listOf("killall adbd"), true) {
            if (it?.result == 0)
                LogUtil.d(it.toString())
            else
                LogUtil.w(it.toString())
        }
    }
}
