/*
 * Keeps one observable list of sequence parameter wrappers for the app; readAll calls queryAllSync
 * on every wrapper's param in list order.
 */
package com.galbero.afg.data.seq

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SequenceDataSource @Inject constructor() {

    /** 序列参数列表 */
    val sequenceList = MutableLiveData(ArrayList<SequenceParamWrapper>())

    /**
     * Channel 1 is index 0; out-of-range ids give null.
     */
    fun getParamWrapper(channelId: Int): SequenceParamWrapper? {
        if (channelId - 1 < 0 || channelId - 1 >= (sequenceList.value?.size ?: 0)) {
            return null
        }
        return sequenceList.value?.get(channelId - 1)
    }

    fun readAll() {
        sequenceList.value?.forEach {
            it.param.queryAllSync()
        }
    }

}
