/*
 * Shares one app-wide holder for the counter parameters; readAll runs a synchronous query-all only
 * once a wrapper is set.
 */
package com.galbero.fgen.data.counter

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CounterDataSource @Inject constructor() {

    val param = MutableLiveData<CounterParamWrapper>(null)


    /**
     * 读取全部数据
     */
    fun readAll() {
        param.value?.param?.queryAllSync()
    }
}
