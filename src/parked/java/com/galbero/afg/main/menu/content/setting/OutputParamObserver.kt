/*
 * Derives the combined trigger-out value and writes it to trigOutAndType: the selected trigger-out
 * type when the switch is on, API_TRIG_OFF otherwise.
 */
package com.galbero.afg.main.menu.content.setting

import com.galbero.afg.cil.TApiTrigOutTypeEnum
import com.galbero.afg.data.output.OutputParamWrapper

fun updateTrigStateAndSlopeType(outputParamWrapper: OutputParamWrapper) {
    val type = if (outputParamWrapper.param.trigOutSwitch.getValue()) {
        outputParamWrapper.param.trigOutType.getValue()
    } else {
        TApiTrigOutTypeEnum.API_TRIG_OFF.value1
    }
    outputParamWrapper.param.trigOutAndType.setValue(type)
}
