package com.galbero.fgen.data.battery

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BatteryDataSource @Inject constructor(
) {
    val param = MutableLiveData<BatteryParamWrapper?>(null)

    fun readAll() {
        // Does nothing until a wrapper with a non-null param has been set.
        param.value?.param?.queryAllSync()
    }
}
