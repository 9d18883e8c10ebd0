/*
 * App-wide holder of the current memory parameter wrapper; readAll does nothing while the LiveData
 * still holds null.
 */
package com.galbero.fgen.data.mmemory

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MMemoryDataSource @Inject constructor() {
    val param = MutableLiveData<MMemoryParamWrapper?>(null)

    fun readAll() {
        param.value?.param?.queryAllSync()
    }
}
