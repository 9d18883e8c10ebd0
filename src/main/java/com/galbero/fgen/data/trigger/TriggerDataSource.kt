/*
 * Keeps one trigger wrapper per channel in LiveData, with 1-based channel ids mapped to list index
 * id-1.
 */
package com.galbero.fgen.data.trigger

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TriggerDataSource @Inject constructor() {
    val list = MutableLiveData<ArrayList<TriggerParamWrapper>>(arrayListOf())

    fun getParamWrapper(channelId: Int): TriggerParamWrapper? {
        // For example, channel 1 reads index 0. Channel 0, or any id past the list size, returns
        // null, and a null list counts as size 0.
        return if (channelId - 1 < 0 || channelId - 1 >= (list.value?.size ?: 0)) {
            null
        } else {
            list.value?.get(channelId - 1)
        }
    }

    /**
     * 同步查询各通道的所有参数
     * @param chanCount 通道数
     */
    fun readAll(chanCount: Int = 8) {
        // take clamps to the list length, so a shorter list just queries every wrapper.
        list.value?.take(chanCount)?.forEach {
            it.param.queryAllSync()
        }
    }
}
