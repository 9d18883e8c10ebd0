/*
 * Combines the trigger-out switch and the trigger-out type into the single trigOutAndType value.
 * It holds the stored type when the switch is on and the trigger-off code when it is off.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.cil.TApiTrigOutTypeEnum
import com.galbero.fgen.data.output.OutputParamWrapper

/**
 * 更新 降/上升沿
 */
internal fun updateTrigStateAndSlopeType(outputWrapper: OutputParamWrapper) {
    val trigOutType =
        if ((outputWrapper.param.trigOutSwitch.value!! as Boolean)) {
            // Trig On
            (outputWrapper.param.trigOutType.value as Number).toInt()
        } else {
            // Trig Off
            TApiTrigOutTypeEnum.API_TRIG_OFF.value1
        }
    outputWrapper.param.trigOutAndType.setValue(trigOutType)
}
