/*
 * Applies the LAN settings chosen in the utility dialog once the apply flag turns true: it shows a
 * loading popup, marks the network as connecting and clears the flag, then configures Ethernet on
 * an IO coroutine according to which of the DHCP, auto or manual switches is on. Each mode calls
 * EthernetUtil, re-saves the three switches, waits one second, posts the LAN apply command through
 * SocketClient and kills adbd. DHCP and static modes then schedule a net-info refresh themselves,
 * while auto mode gets its refresh from onChanged.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ShellUtils
import com.blankj.utilcode.util.ThreadUtils
import com.galbero.afg.cil.NetworkState
import com.galbero.afg.data.SocketClient
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.data.utility.UtilityParam
import com.galbero.afg.dialog.ConfigIpLoading
import com.galbero.afg.util.PopupWindowManager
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

    private val ethernetManager = EthernetUtil.getEthernetManager(context)
    /**
     * Only a true value does any work; a false value, such as the one written to lanApply below,
     * is ignored.
     */
    override fun onChanged(value: Boolean) {
        if (value) {
            CoroutineScope(Dispatchers.Main).launch {
                // Checking isShowing first stops repeated applies from opening a second loading
                // popup.
                if (!PopupWindowManager.isShowing(ConfigIpLoading::class.java)) {
                    PopupWindowManager.show(ConfigIpLoading::class.java, true)
                }
            }

            val utilityParam = (utilityDataSource.param.value)?.param
            utilityParam?.networkState?.setValue(NetworkState.CONNECTING.value1)
            val ipMode = (utilityDataSource.param.value)?.ipMode?.value
            utilityParam?.lanApply?.setValue(false)
            CoroutineScope(Dispatchers.IO).launch {
                // Branches are tried in order, so DHCP wins over auto and auto wins over manual;
                // if no switch is true, nothing is applied.
                when {
                    utilityParam?.dhcpSwitch?.value == true -> dhcpIpConfig(utilityParam)
                    utilityParam?.autoSwitch?.value == true -> {
                        autoIpConfig(utilityParam)
                        // 刷新数据
                        refreshNetInfo(utilityParam)
                    }

                    utilityParam?.manualSwitch?.value == true -> {
                        // 当前选中静态ip
                        // 当前ip,掩码,网关,dns 都没变化直接退出
                        if (
                            utilityParam.ipAddress.value == NetInfoUtil.getIpAddress() &&
                            utilityParam.subMaskAddress.value == NetInfoUtil.getSubnetMask() &&
                            utilityParam.gateAddress.value == NetInfoUtil.getGateWay() &&
                            utilityParam.dnsAddress.value == NetInfoUtil.getDns(context)
                        ) return@launch
                        // 检测IP冲突
                        val bRet =
                            NetworkUtil.checkIpConflict(utilityParam.ipAddress.value)
                        // checkIpConflict returns true when the address is taken; in that case the
                        // static setup is skipped and only the IP_CONFLICT state is set.
                        if (!bRet) {
                            staticIpConfig(utilityParam)
                        } else {
                            utilityParam.networkState.setValue(NetworkState.IP_CONFLICT.value1)
                        }
                    }
                }
            }
        }
    }

    /**
     * DHCP配置
     */
    private suspend fun dhcpIpConfig(utilityParam: UtilityParam?) {

        EthernetUtil.setDynamicIp(ethernetManager)
        // Encoding the switches with getIpMode and decoding them again re-saves their current
        // values, for example DHCP only gives 4, which decodes back to DHCP true and the others
        // false.
        resetIpModeStatus(utilityParam!!, getIpMode(utilityParam))
        delay(1000L)

        // Posted after the one-second delay, so the Ethernet change above has been requested
        // first.
        SocketClient.postMessage(":SYST:COMM:LAN:APPL")
        reStartAdb()
        refreshNetInfo(utilityParam)
    }

    /**
     * AUTO配置
     */
    private suspend fun autoIpConfig(utilityParam: UtilityParam) {
        EthernetUtil.setAutoIp(
            ethernetManager,
            utilityParam.dnsAddress.value
        )
        resetIpModeStatus(utilityParam, getIpMode(utilityParam))
        delay(1000L)
        // apply
        SocketClient.postMessage(":SYST:COMM:LAN:APPL")
        reStartAdb()
    }

    /**
     * 静态IP配置
     */
    private suspend fun staticIpConfig(utilityParam: UtilityParam) {

        EthernetUtil.setStaticIp(
            ethernetManager,
            utilityParam.ipAddress.value,
            utilityParam.subMaskAddress.value,
            utilityParam.gateAddress.value,
            utilityParam.dnsAddress.value
        )
        // Saves the switches as manual only, which is the same as ipMode 1.
        utilityParam.dhcpSwitch.save(false)
        utilityParam.autoSwitch.save(false)
        utilityParam.manualSwitch.save(true)
        delay(1000L)

        // apply
        SocketClient.postMessage(":SYST:COMM:LAN:APPL")
        // ipMode is set on the main dispatcher instead of the IO coroutine that runs this method.
        CoroutineScope(Dispatchers.Main).launch {
            utilityDataSource.param.value?.ipMode?.setValue(1)
        }
        reStartAdb()
        refreshNetInfo(utilityParam)
    }

    /**
     * 将ipMode对应的位置1或者0
     */
    private fun resetIpModeStatus(utilityParam: UtilityParam, ipMode: Int = 1) {
        // Reads ipMode as three bits: 4 is DHCP, 2 is auto and 1 is manual. For example, 6 gives
        // 6/4=1 so DHCP is true, (6/2)%2=1 so auto is true, and 6%2=0 so manual is false.
        utilityParam.dhcpSwitch.save(((ipMode) / 4) == 1)
        utilityParam.autoSwitch.save(((ipMode) / 2) % 2 == 1)
        utilityParam.manualSwitch.save(((ipMode) % 2) == 1)
    }

    /**
     * Does the opposite of resetIpModeStatus, for example auto plus manual gives 0+2+1=3.
     */
    private fun getIpMode(utilityParam: UtilityParam) =
        utilityParam.dhcpSwitch.value.toInt().times(4) +
                utilityParam.autoSwitch.value.toInt().times(2) +
                utilityParam.manualSwitch.value.toInt()

    /**
     * 刷新数据
     */
    private fun refreshNetInfo(utilityParam: UtilityParam) {
        // updateNetInfo is set on the UI thread 2000 ms after this call.
        ThreadUtils.runOnUiThreadDelayed(
            { utilityParam.updateNetInfo.setValue(true) },
            2000
        )
    }

    private fun reStartAdb() {
        // Runs killall adbd as root. A result of 0 is logged as debug; any other result, or a null
        // one, is logged as a warning.
        ShellUtils.execCmdAsync(listOf("killall adbd"), true) {
            if (it?.result == 0) {
                LogUtil.d(it.toString())
            } else {
                LogUtil.w(it.toString())
            }
        }
    }
}
