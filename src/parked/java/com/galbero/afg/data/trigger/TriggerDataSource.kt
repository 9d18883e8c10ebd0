/*
 * Keeps one TriggerParamWrapper per channel in a LiveData list, shared app-wide as a singleton.
 * Channel N is stored at index N-1.
 */
package com.galbero.afg.data.trigger

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TriggerDataSource @Inject constructor() {
    val list: MutableLiveData<ArrayList<TriggerParamWrapper>> = MutableLiveData<ArrayList<TriggerParamWrapper>>(ArrayList<TriggerParamWrapper>())

    fun getParamWrapper(channelId: Int): TriggerParamWrapper? {
        // Ids outside the list, including 0, return null instead of throwing.
        return if (channelId - 1 in 0..<(list.value?.size ?: 0)) list.value?.get(channelId - 1) else null
    }

    fun readAll() {
        list.value?.forEach { itemData-> itemData.param.queryAllSync() }
    }
}
