/*
 * Holds the per-channel output settings as one LiveData list, where channel 1 sits at index 0, and
 * derives channel-wide facts from it.
 */
package com.galbero.fgen.data.output

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OutputDataSource @Inject constructor() {

    val outputList = MutableLiveData(arrayListOf<OutputParamWrapper>())

    /**
     * channelId is 1-based. A channelId of 0, one past the list size, or a null list all yield
     * null.
     */
    fun getParamWrapper(channelId: Int) = outputList.value?.getOrNull(channelId - 1)

    /**
     * Counts the channels that are on and picks the smallest display mode that fits them. For
     * example, 3 on gives the 4-channel mode, and 0 on gives the 2-channel mode.
     */
    fun getAutoChannelDisplayType(): Int {
        var onCnt = 0
        outputList.value?.forEach { if (it.param.channelState.value) ++onCnt }
        return when {
            onCnt <= 2 -> TApiChannelDisplayModeEnum.API_CHANNEL_2.value1
            onCnt <= 4 -> TApiChannelDisplayModeEnum.API_CHANNEL_4.value1
            else -> TApiChannelDisplayModeEnum.API_CHANNEL_8.value1
        }
    }

    fun getStateOnList(): List<Int> {
        return mutableListOf<Int>().apply {
            outputList.value?.forEach { if (it.param.channelState.value) add(it.param.channelID) }
        }
    }

    fun saveDebounceAndEnableSync() {
        outputList.value?.forEach { it.param.saveDebounceAndEnableSync() }
    }

    /**
     * Queries the first chanCount channels in reverse order, so the highest channel is read first.
     * If chanCount is larger than the list, all channels are read.
     */
    fun readAll(chanCount: Int = 8) {
        outputList.value?.take(chanCount)?.reversed()?.forEach {
            it.param.queryAllSync()
        }
    }
}
