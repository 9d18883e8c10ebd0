/*
 * Updates which counter parameters can be used whenever the observed triple changes. Only the
 * third element is read: it is compared with the high-impedance enum value, and that one flag then
 * enables or disables the frequency type, coupling and high-frequency switch entries in opposite
 * directions.
 */
package com.galbero.fgen.main.menu.counter

import androidx.lifecycle.Observer

import com.galbero.fgen.cil.TApiCounterImpedEnum
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.counter.CounterParamWrapper

/**
 *
 * 阻抗跟其他参数的关系
 * 当阻抗为高阻时，频率类型不可用，耦合方式和高频抑制可用；否则相反
 */
class CounterImpedanceTypeObserver(val counterDataSource: CounterDataSource) :
    Observer<Triple<Int, Int, Int>> {

    override fun onChanged(value: Triple<Int, Int, Int>) {
        val isHighImpedance = value.third == TApiCounterImpedEnum.API_COUNTERIMPED_HIGHZ.value1
        // Each entry re-reads and casts param.value, so a null or non-wrapper value skips that
        // update.
        val freqType =
            (counterDataSource.param.value as? CounterParamWrapper)?.freqType
        freqType?.updateAvailable(!isHighImpedance)
        val couplingType =
            (counterDataSource.param.value as? CounterParamWrapper)?.couplingType
        couplingType?.updateAvailable(isHighImpedance)


        val hFStateSwitch =
            (counterDataSource.param.value as? CounterParamWrapper)?.hFStateSwitch
        hFStateSwitch?.updateAvailable(isHighImpedance)

    }
}
