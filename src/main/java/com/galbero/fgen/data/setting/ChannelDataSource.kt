/*
 * Holds the shared, injected list of per-channel parameter wrappers in LiveData and answers
 * questions about it: lookup by one-based channel ID, toggling a channel's mode, checks for
 * modulation, sequence and tracking across channels or the channel group, and a bulk synchronous
 * re-query. Every method reads channelList.value at call time. If that list is null or empty, the
 * checks return false, lookups return null and the tracked-channel list comes back empty.
 */
package com.galbero.fgen.data.setting

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.data.utility.UtilityDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChannelDataSource @Inject constructor() {

    val channelList = MutableLiveData(ArrayList<ChannelParamWrapper>())

    fun getParamWrapper(channelId: Int): ChannelParamWrapper? {
        // Channel IDs are one-based: channel 1 maps to index 0. An ID of 0 or one beyond the list
        // size yields null instead of throwing.
        val index = channelId - 1
        return if (index in 0 until (channelList.value?.size ?: 0)) {
            channelList.value?.get(index)
        } else {
            null
        }
    }

    fun selectMode(modeTypeEnum: TApiSysModeEnum, channelId: Int) {
        getParamWrapper(channelId)?.apply {
            // Selecting the mode the channel already has toggles it back to continuous; any other
            // mode is saved as given.
            if (param.modeType.value == modeTypeEnum.value1) {
                saveModeType(TApiSysModeEnum.API_MODE_CONT.value1)
            } else {
                saveModeType(modeTypeEnum.value1)
            }
        }
    }

    fun hasModeMod(): Boolean {
        channelList.value?.forEach {
            if (it.param.modeType.value == TApiSysModeEnum.API_MODE_MOD.value1) return true
        }
        return false
    }

    fun hasTrackOnOrRevert(): Boolean {
        channelList.value?.forEach {
            if (it.param.trackType.value != TApiOutputTrackEnum.API_TRACK_OFF.value1) return true
        }
        return false
    }

    fun allTrackOnOrRevertInGroup(utilityDataSource: UtilityDataSource): Boolean {
        val baseChannelID = utilityDataSource.getBaseChannelID()
        channelList.value?.let {
            val others = it
                .filter { wrapper -> wrapper.param.channelID != baseChannelID }
                .filter { wrapper -> wrapper.param.inChannelGroup.value == true }
            val trackOnOrRevertCount = others.filter { wrapper ->
                wrapper.param.trackType.value != TApiOutputTrackEnum.API_TRACK_OFF.value1
            }.size
            // With no other grouped channels both counts are zero, so this returns true.
            return trackOnOrRevertCount == others.size
        }
        return false
    }

    fun getTrackOnOrRevertCHs(): List<Int>{
        val result = ArrayList<Int>()
        channelList.value?.forEach {
            if (it.param.trackType.value != TApiOutputTrackEnum.API_TRACK_OFF.value1){
                result.add(it.param.channelID)
            }
        }
        return result
    }




    fun hasSeqMode(utilityDataSource: UtilityDataSource): Boolean {
        return getParamWrapper(utilityDataSource.getBaseChannelID())?.param?.modeType?.value?.let {
            it == TApiSysModeEnum.API_MODE_SEQUENCE.value1
        } ?: false
    }

    fun hasSeqMode(): Boolean {
        channelList.value?.forEach {
            if (it.param.modeType.value == TApiSysModeEnum.API_MODE_SEQUENCE.value1) return true
        }
        return false
    }

    /**
     * Queries at most chanCount channels from the front of the list; fewer are queried if the list
     * is shorter.
     */
    fun readAll(chanCount:Int=8) {
        channelList.value?.take(chanCount)?.forEach { wrapper ->
            wrapper.param.queryAllSync()
        }
    }
}
