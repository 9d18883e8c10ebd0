/*
 * Reacts to a voltage-unit change by recomputing the amplitude unit, then the amplitude format,
 * then notifying bindings on the amplitude property. The incoming Triple is not read; all state
 * comes from the wrapper.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.lifecycle.Observer
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.updateAmplFormat
import com.galbero.afg.data.cont.updateAmplUnit
import com.galbero.util.LogUtil

class VoltUnitObserver(
    val contParamWrapper: ContParamWrapper
) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(value: Triple<Int, Int, Int>) {
        //当电压单位发生变化
        LogUtil.d("voltUnit, from ${contParamWrapper.amp.unit} to ${contParamWrapper.param.voltUnit.value}")

        updateAmplUnit(contParamWrapper)

        updateAmplFormat(contParamWrapper)

        contParamWrapper.param.amp.notifyPropertyChanged(33)
    }
}
