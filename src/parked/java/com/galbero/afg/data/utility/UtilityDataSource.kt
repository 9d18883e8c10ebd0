/*
 * Keeps the app's one shared utility parameter wrapper in a LiveData and offers helpers that read
 * channel, model and channel-count values from it or pass calls on to its inner param. Every
 * method tolerates a missing wrapper. Setters then do nothing, and getters fall back to channel 1,
 * single channel or false.
 */
package com.galbero.afg.data.utility

import androidx.lifecycle.MutableLiveData
import com.galbero.afg.cil.TApiDeviceTypeEnum
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UtilityDataSource @Inject constructor() {
    val param = MutableLiveData<UtilityParamWrapper?>(null)


    /*复位默认界面*/
    fun resetToDefaultInterface() {
        param.value?.param?.selectedChannel?.setValue("CH1")
    }
    fun getCurrentSelectChannel(): Int {
        return param.value?.currentSelectChannel ?: 1
    }

    fun selectChannel(channelId: Int) {
        // The two-argument selectChannel called here is a different function from this
        // one-argument member.
        param.value?.param?.let { selectChannel(it, channelId) }
    }

    fun isSingleChannel(): Boolean {
        // Uses the third element of the channel-count value, and a missing value counts as 1.
        return (param.value?.channelNum?.value?.value?.third ?: 1) == 1
    }

    /*判断当前机型是否是DG8机型*/
    fun isDG8(gelFilePath: String): Boolean {
        // Both the path and the model must match, and startsWith is case-sensitive here, so a null
        // model gives false.
        return gelFilePath.contains(TApiDeviceTypeEnum.API_DEVICEType_DG8.value2) && param.value?.model?.value?.value?.startsWith(
            TApiDeviceTypeEnum.API_DEVICEType_DG8.value2,
            false
        ) == true
    }
    /*判断当前机型是否是DG9机型*/
    fun isDG9(gelFilePath: String): Boolean {
        return gelFilePath.contains(TApiDeviceTypeEnum.API_DEVICEType_DG9.value2) && param.value?.model?.value?.value?.startsWith(
            TApiDeviceTypeEnum.API_DEVICEType_DG9.value2,
            false
        ) == true
    }
    /*同步所有参数*/
    fun readAll() {
        param.value?.param?.queryAllSync()
    }
}
