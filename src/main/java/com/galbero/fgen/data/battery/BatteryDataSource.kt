package com.galbero.fgen.data.battery

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.TSocketPortEnum
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BatteryDataSource @Inject constructor(
) {
    val param = MutableLiveData<BatteryParamWrapper?>(null)

    fun readAll() {
        // Does nothing until a wrapper with a non-null param has been set. The battery readings
        // are asked on the battery port, whose replies carry the keys these properties hold.
        param.value?.param?.queryAllSync(TSocketPortEnum.BATTERY_PORT.value1)
    }
}
