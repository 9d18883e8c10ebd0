/*
 * Holds the shared observable list of channel parameter wrappers and answers channel-wide
 * questions about it. Lookups use one-based channel ids, selectMode changes a channel's mode
 * through its wrapper, and the has- checks scan every channel in the list.
 */
package com.galbero.afg.data.setting

import androidx.lifecycle.MutableLiveData
import com.galbero.afg.cil.TApiOutputTrackEnum
import com.galbero.afg.cil.TApiSysModeEnum
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChannelDataSource @Inject constructor() {

    val channelList = MutableLiveData(ArrayList<ChannelParamWrapper>())
    fun getParamWrapper(channelId: Int): ChannelParamWrapper? {
        if (channelId - 1 < 0 || channelId - 1 >= (channelList.value?.size ?: 0)) {
            return null
        }
        return channelList.value?.get(channelId - 1)
    }


    /**
     * Selecting the mode that is already active sends the continuous mode instead, so selecting it
     * twice returns to continuous; an unknown channel id does nothing.
     */
    fun selectMode(modeTypeEnum: TApiSysModeEnum, channelId: Int) {
        getParamWrapper(channelId)?.run {
            if (param.modeType.value == modeTypeEnum.value1) {
                saveModeType(TApiSysModeEnum.API_MODE_CONT.value1)
            } else {
                saveModeType(modeTypeEnum.value1)
            }
        }
    }

    fun hasTrackOnOrRevert(): Boolean {
        channelList.value?.forEach {
            // Any value other than track off, including null, counts as on.
            if (it.param.trackType.value != TApiOutputTrackEnum.API_TRACK_OFF.value1) {
                return true
            }
        }
        return false
    }

    fun hasSeqMode(): Boolean {
        channelList.value?.forEach {
            if (it.param.modeType.value == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
                return true
            }
        }
        return false
    }

    fun readAll() {
        channelList.value?.forEach {
            it.param.queryAllSync()
        }
    }

}
