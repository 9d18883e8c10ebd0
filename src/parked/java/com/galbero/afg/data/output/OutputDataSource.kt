/*
 * Keeps one OutputParamWrapper per output channel in a shared LiveData list and runs bulk save or
 * query calls over every wrapper. Each method does nothing while the list value is null.
 */
package com.galbero.afg.data.output

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OutputDataSource @Inject constructor(

) {
    val outputList = MutableLiveData(ArrayList<OutputParamWrapper>())

    // Channel ids are 1-based
    fun getParamWrapper(channelId: Int): OutputParamWrapper? {
        // With two channels, id 2 maps to index 1, and ids 0 or 3 return null.
        return if (channelId - 1 in 0 until (outputList.value?.size ?: 0)) {
            outputList.value?.get(channelId - 1)
        } else {
            null
        }
    }

    fun saveDebounceAndEnableSync() {
        outputList.value?.forEach { wrapper ->
            wrapper.param.saveDebounceAndEnableSync()
        }
    }

    fun readAll() {
        outputList.value?.forEach { wrapper ->
            wrapper.param.queryAllSync()
        }
    }
}
