/*
 * Turns mDNS on or off whenever an observed boolean switch changes. Each call runs in a coroutine
 * launched in the given scope.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import androidx.lifecycle.Observer
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.util.MDNSHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MDNSSwitchObserver(
    val context: Context,
    val lifecycleScope: CoroutineScope,
    val utilityDataSource: UtilityDataSource
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            // 根据本地保存的值，添加配置并重启使能
            lifecycleScope.launch {
                // Service name, IP address and host name are read from the utility parameter when
                // the coroutine runs, not when the switch changed. If that parameter is null, each
                // argument is null.
                MDNSHelper.turnmDNSOn(
                    context,
                    (utilityDataSource.param.value as UtilityParamWrapper?)?.serviceName?.value?.value,
                    (utilityDataSource.param.value as UtilityParamWrapper?)?.ipAddress?.value?.value,
                    (utilityDataSource.param.value as UtilityParamWrapper?)?.hostName?.value?.value
                )
            }
        } else {
            // 關閉
            lifecycleScope.launch {
                MDNSHelper.turnmDNSOff(context)
            }
        }
    }
}
