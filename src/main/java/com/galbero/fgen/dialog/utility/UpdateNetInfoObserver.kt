/*
 * When the observed flag turns true, stored network settings are refreshed from the live
 * interface. The code clears the updateNetInfo request and reads NetInfoUtil's result as positions
 * 0 to 4: IP, subnet mask, gateway, DNS and MAC. It writes only the fields that differ, updates
 * the connection state and ends with lxiIdentification.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import androidx.lifecycle.Observer
import com.galbero.fgen.cil.NetworkState
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.util.NetInfoUtil
import com.galbero.util.NetworkUtil
import java.util.Locale

class UpdateNetInfoObserver(
    val context: Context,
    val utilityDataSource: UtilityDataSource
) : Observer<Boolean> {
    override fun onChanged(apply: Boolean) {
        if (apply) {
            val utilityParamWrapper = utilityDataSource.param.value
            utilityParamWrapper?.param?.updateNetInfo?.setValue(false)
            //获取当前网络信息
            val netInfo = NetInfoUtil.getNetInfo(context)
            utilityParamWrapper?.param?.apply {
                //只处理不一致数据
                if (ipAddress.value != netInfo[0]) {//Ip Address
                    ipAddress.save(netInfo[0])
                }
                if (subMaskAddress.value != netInfo[1]) {
                    subMaskAddress.save(netInfo[1])
                }
                if (gateAddress.value != netInfo[2]) {
                    gateAddress.save(netInfo[2])
                }

                if (dnsAddress.value != netInfo[3]) {
                    if ("0.0.0.0" == netInfo[3]) {
                        //dns 为 0.0.0.0 时只更新值，不保存
                        dnsAddress.setValue(netInfo[3])
                    } else {
                        dnsAddress.save(netInfo[3])
                    }
                }

                // With the port disabled, the MAC is left as it is and only the state becomes
                // disconnected.
                if (NetworkUtil.isNetworkEnabled()) {//当前网口为启用状态
                    networkState.setValue(NetworkState.CONNECTED.value1)
                    if (macAddress.value != netInfo[4]) {//Mac Address
                        // The MAC is kept uppercase and set with setValue rather than save.
                        macAddress.setValue(netInfo[4].uppercase(Locale.getDefault()))
                    }
                } else {
                    networkState.setValue(NetworkState.DISCONNECTED.value1)
                }
            }

            utilityParamWrapper?.lxiIdentification()
        }
    }

}
