/*
 * Shares one observable counter-parameter holder; readAll asks it to query everything, doing
 * nothing while it is unset.
 */
package com.galbero.afg.data.counter

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CounterDataSource @Inject constructor() {

    val param = MutableLiveData<CounterParamWrapper?>(null)

    fun readAll() {
        param.value?.param?.queryAllSync()
    }
}
