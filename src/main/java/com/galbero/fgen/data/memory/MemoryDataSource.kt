/*
 * Singleton holding the current memory wrapper, which stays null until something sets it.
 */
package com.galbero.fgen.data.memory

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryDataSource @Inject constructor() {
    val param = MutableLiveData<MemoryParamWrapper>(null)

    fun readAll() {
        // The main param is queried first, then each preset in list order.
        param.value?.param?.queryAllSync()
        param.value?.presetListData?.forEach {
            it.param.queryAllSync()
        }
    }
}
