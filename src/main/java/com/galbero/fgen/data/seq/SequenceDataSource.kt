/*
 * Holds the per-channel sequence wrappers in one LiveData list, where channel n sits at index n-1;
 * lookups outside the list return null, and readAll queries the first chanCount channels
 * synchronously.
 */
package com.galbero.fgen.data.seq

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SequenceDataSource @Inject constructor() {
    val sequenceList = MutableLiveData<ArrayList<SequenceParamWrapper>>(arrayListOf())

    fun getParamWrapper(channelId: Int): SequenceParamWrapper? {
        val index = channelId - 1
        if (index in 0 until (sequenceList.value?.size ?: 0)) {
            return sequenceList.value?.get(index)
        }
        return null
    }

    fun readAll(chanCount: Int = 8) {
        sequenceList.value?.take(chanCount)?.forEach {
            it.param.queryAllSync()
        }
    }
}
