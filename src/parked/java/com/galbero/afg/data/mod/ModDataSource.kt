/*
 * Holds one observable, shared list of per-channel ModParamWrapper entries and refreshes them all
 * synchronously.
 */
package com.galbero.afg.data.mod

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ModDataSource @Inject constructor() {

    val modList = MutableLiveData<ArrayList<ModParamWrapper>>(arrayListOf())

    /**
     * Channels are 1-based: id 1 maps to index 0, and ids that are out of range or refer to a null
     * list return null.
     */
    fun getParamWrapper(channelId: Int): ModParamWrapper? {
        if (channelId <= 0) return null
        if (channelId > (modList.value?.size ?:0)) return null
        return modList.value?.get(channelId - 1)
    }

    fun readAll() {
        modList.value?.forEach { t -> t.param.queryAllSync() }
    }

}
