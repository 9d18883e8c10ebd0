/*
 * Singleton that holds per-channel burst wrappers in a LiveData list, and offers lookup by channel
 * and a bulk synchronous query.
 */
package com.galbero.fgen.data.burst

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
    class BurstDataSource @Inject constructor() {
    val burstList = MutableLiveData<ArrayList<BurstParamWrapper>>(arrayListOf())
    fun getParamWrapper(channelId: Int): BurstParamWrapper? {
        // Channels are 1-based, so channel 1 maps to index 0; a zero, negative or out-of-range id
        // returns null.
        return if (channelId >0 && burstList.value.orEmpty().size > channelId-1) {
            burstList.value?.get(channelId - 1)
        }else null
    }

    fun readAll(chanCount: Int = 8){
        burstList.value?.take(chanCount)?.forEach {
            it.param.queryAllSync()
        }
    }
}
