/*
 * Keeps the app-wide LiveData list of per-channel sweep wrappers, looks one up by channel number,
 * and runs queryAllSync on leading channels.
 */
package com.galbero.fgen.data.sweep

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 功能描述：扫频参数的数据源
 **/
@Singleton
class SweepDataSource @Inject constructor() {


    val sweepList = MutableLiveData<ArrayList<SweepParamWrapper>>(ArrayList())

    fun getParamWrapper(channelId: Int): SweepParamWrapper? {
        // Channels are 1-based: channel 1 maps to index 0, and channel 0 or beyond the list size
        // returns null.
        val index = channelId - 1
        return if (index in 0 until (sweepList.value?.size ?: 0)) {
            sweepList.value?.get(index)
        } else {
            null
        }
    }


    /**
     * 读取sweep 参数
     * @param chanCount 读取的通道数，默认 8 个
     */
    fun readAll(chanCount: Int = 8) {
        sweepList.value?.take(chanCount)?.forEach {
            it.param.queryAllSync()
        }
    }
}
