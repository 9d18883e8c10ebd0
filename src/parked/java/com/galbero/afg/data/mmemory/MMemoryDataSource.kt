/*
 * Holds the shared memory-parameter wrapper in LiveData, so observers see it once it is posted.
 */
package com.galbero.afg.data.mmemory

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 持有MMemoryParamWrapper的单例数据源
 */
@Singleton
class MMemoryDataSource @Inject constructor() {
    val param: MutableLiveData<MMemoryParamWrapper?> = MutableLiveData(null)

    fun readAll() {
        // This does nothing while no wrapper has been set.
        param.value?.param?.queryAllSync()
    }
}
