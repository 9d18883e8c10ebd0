/*
 * Restores the UI to its enabled default state after a reset, in a coroutine that returns to the
 * caller at once. One second later, on the main thread, it hides the preset loading popup and
 * re-enables toasts. It then marks every channel, channel copy, phase sync and couple option as
 * available, and switches each couple to couple mode rather than track. After
 * resetToDefaultInterface and another one-second wait, it refreshes the channel queue and
 * displayed channel ID. Finally, it tells the socket that UI init has finished.
 */
package com.galbero.fgen.dialog.memory

import com.galbero.fgen.cil.TApiCoupleOrTrackEnum
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.updateChannelQueue
import com.galbero.fgen.data.utility.updateDisplayChannelID
import com.galbero.fgen.dialog.PresetLoading
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun resetAllStatus(
    channelDataSource: ChannelDataSource,
    utilityDataSource: UtilityDataSource,
    coupleDataSource: CoupleDataSource,
    displayDataSource: DisplayDataSource){
    CoroutineScope(Dispatchers.IO).launch {
        delay(1000L)
        withContext(Dispatchers.Main){
            (utilityDataSource.param.value).run {
                // The popup is dismissed and toasts are enabled even when param is null, because
                // only the isDefaultEnable write sits behind the null check.
                this?.isDefaultEnable?.run {
                    value = true
                }
                PopupWindowManager.dismiss(PresetLoading::class.java)
                ToastUtil.openToast = true
            }
            (channelDataSource.channelList.value).run {
                this?.forEach {
                    it.isChannelAvailable.run {
                        // Only pairs whose second flag is false are copied, and the first element
                        // is kept unchanged. For example, (x, false) becomes (x, true), while a
                        // null value stays null.
                        if (value?.second == false){
                            value = value?.copy(second = true)
                        }
                    }
                }
            }
            (utilityDataSource.param.value).run {
                this?.run {
                    // postValue queues these two updates, unlike the direct value writes around
                    // them, so observers see them on a later main-thread pass.
                    isChannelCopyEnable.postValue(true)
                    isPhaseSyncEnable.postValue(true)
                }
            }
            (coupleDataSource.coupleList.value).run {
                this?.forEach {
                    it.run {
                        isFreqCoupleAvailable.value = true
                        isPhaseCoupleAvailable.value = true
                        isAmplCoupleAvailable.value = true
                        param.isCoupleOrTrack.setValue(TApiCoupleOrTrackEnum.API_COUPLE.value1)
                    }
                }
            }
            (displayDataSource.param.value).run {
                this?.run {
                    isFreqCoupleAvailable.value = true
                    isPhaseCoupleAvailable.value = true
                    isAmplCoupleAvailable.value = true
                }
            }
            utilityDataSource.resetToDefaultInterface()
            delay(1000L)
            (utilityDataSource.param.value).run {
                if (this != null) {
                    updateChannelQueue(0, true)
                    updateDisplayChannelID()
                }
                this
            }
        }
        // This is sent from IO only after the whole main-thread block has finished, including its
        // second delay.
        SocketClient.postMessage("UI:INIT:FINISH")
    }

}
