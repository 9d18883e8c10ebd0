/*
 * Keeps continuous-wave parameter wrappers per channel as observable state, with 1-based channel
 * lookup and a bulk synchronous re-query.
 */
package com.galbero.afg.data.cont

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContDataSource @Inject constructor() {

    val contList = MutableLiveData<ArrayList<ContParamWrapper>>(arrayListOf())

    fun getParamWrapper(channelId: Int): ContParamWrapper? {
        // Channel 1 is index 0; out-of-range channels or an empty list give null.
        return if (channelId - 1 in 0 until (contList.value?.size ?: 0)) {
            contList.value?.getOrNull(channelId - 1)
        } else {
            null
        }
    }

    fun readAll() {
        // Re-queries each wrapper's own parameters, then those of each harmListData entry.
        contList.value?.forEach { contParamWrapper ->
            contParamWrapper.param.queryAllSync()
            contParamWrapper.harmListData.forEach {
                it.param.queryAllSync()
            }
        }
    }

}
