/*
 * Converts between the single UI trigger choice and the separate source and slope settings of the
 * device. The save function writes the source, and for external triggers also the slope, from a UI
 * enum. The set function rebuilds the UI value from the current source and slope.
 */
package com.galbero.afg.data.trigger

import com.galbero.afg.cil.TApiTrigInTypeEnum
import com.galbero.afg.cil.TApiTrigSourceEnum
import com.galbero.afg.cil.TUITrigSourceEnum

fun TriggerParamWrapper.saveTriggerSourceTypeAndSlopeTypeByUISourceType(sourceType: TUITrigSourceEnum?) {
    val value: Int? = sourceType?.value1
    // A null sourceType gives a null value, which matches no branch and saves the immediate
    // source. The manual case and the else case leave the slope unchanged.
    when (value) {
        TUITrigSourceEnum.UI_TRIG_EXT_LEADING.value1 -> {
            param.trigSourceType.save(TApiTrigSourceEnum.API_TRIG_EXT.value1)
            param.trigSlopeType.save(TApiTrigInTypeEnum.API_RISING_EDGE.value1)
        }

        TUITrigSourceEnum.UI_TRIG_EXT_TRAILING.value1 -> {
            param.trigSourceType.save(TApiTrigSourceEnum.API_TRIG_EXT.value1)
            param.trigSlopeType.save(TApiTrigInTypeEnum.API_FALLING_EDGE.value1)
        }

        TUITrigSourceEnum.UI_TRIG_MANUAL.value1 -> {
            param.trigSourceType.save(TApiTrigSourceEnum.API_TRIG_BUS.value1)
        }

        else -> {
            param.trigSourceType.save(TApiTrigSourceEnum.API_TRIG_IMM.value1)
        }
    }
}

fun TriggerParamWrapper.setUISourceTypeByTriggerSourceTypeAndSlopeType() {
    // A null or non-numeric stored value throws here.
    val sourceType: Int = (param.trigSourceType.value as Number).toInt()

    if (sourceType == TApiTrigSourceEnum.API_TRIG_EXT.value1) {
        val slopeType: Int = (param.trigSlopeType.value as Number).toInt()

        // An external source maps to trailing only for a falling slope, and any other slope maps
        // to leading. A source that is neither EXT nor BUS maps to internal.
        if (slopeType == TApiTrigInTypeEnum.API_FALLING_EDGE.value1) param.trigSourceTypeAndSlopeType.setValue(TUITrigSourceEnum.UI_TRIG_EXT_TRAILING.value1)
        else param.trigSourceTypeAndSlopeType.setValue(TUITrigSourceEnum.UI_TRIG_EXT_LEADING.value1)

    } else if (sourceType == TApiTrigSourceEnum.API_TRIG_BUS.value1) param.trigSourceTypeAndSlopeType.setValue(TUITrigSourceEnum.UI_TRIG_MANUAL.value1)

    else param.trigSourceTypeAndSlopeType.setValue(TUITrigSourceEnum.UI_TRIG_INTERNAL.value1)
}

fun TriggerParamWrapper.isManualType(): Boolean = isManualType(param.trigSourceTypeAndSlopeType.value as Int?)

/**
 * A null value counts as not manual.
 */
fun isManualType(trigSourceType: Int?): Boolean = trigSourceType != null && trigSourceType == TUITrigSourceEnum.UI_TRIG_MANUAL.value1
