/*
 * Holds one app-wide MemoryParamWrapper in LiveData, null until set; readAll does nothing while it
 * is null, and otherwise synchronously queries the memory param first and then each preset's param
 * in list order.
 */
package com.galbero.afg.data.memory

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryDataSource @Inject constructor() {

    val param: MutableLiveData<MemoryParamWrapper?> = MutableLiveData(null)

    fun readAll() {
        param.value?.param?.queryAllSync()

        param.value?.presetListData?.forEach {
            it.param.queryAllSync()
        }
    }
}
