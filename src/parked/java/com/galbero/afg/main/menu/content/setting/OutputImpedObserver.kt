/*
 * Whenever the impedance pair changes, sets the output's load type to high-Z if the impedance is
 * infinite and to 50 ohm otherwise, then caches the impedance value.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.Observer

import com.galbero.afg.cil.TApiOutputLoadEnum
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.output.cacheImpedValue
import com.galbero.afg.data.output.isImpedInf

class OutputImpedObserver(
    outputParamWrapper: OutputParamWrapper,
) : Observer<Pair<String, String>> {

    val outputParamWrapper = outputParamWrapper

    /**
     * The pair itself is ignored; the state is read back from the wrapper's params.
     */
    override fun onChanged(impedPair: Pair<String, String>) {
        if (outputParamWrapper.param.isImpedInf()) {
            outputParamWrapper.param.impedType.setValue(TApiOutputLoadEnum.API_LOAD_HIGHZ.value1)
        } else {
            outputParamWrapper.param.impedType.setValue(TApiOutputLoadEnum.API_LOAD_50ohm.value1)
        }
        outputParamWrapper.param.cacheImpedValue()
    }
}
