package com.galbero.fgen.data.trigger

import com.galbero.fgen.cil.TApiTrigInTypeEnum
import com.galbero.fgen.cil.TApiTrigSourceEnum
import com.galbero.fgen.cil.TUITrigSourceEnum

/**
 * A null source type is never manual, so it yields false.
 */
fun isManualType(trigSourceType: Int?): Boolean {
    return trigSourceType?.let { it == TUITrigSourceEnum.UI_TRIG_MANUAL.value1 } ?: false
}

fun TriggerParamWrapper.isManualType(): Boolean {
    return isManualType(param.trigSourceTypeAndSlopeType.value)
}

/**
 * @param sourceType 要更新的触发源类型
 *
 */
fun TriggerParamWrapper.saveTriggerSourceTypeAndSlopeTypeByUISourceType(sourceType: TUITrigSourceEnum?) {
    // A null or unlisted UI source falls to the else branch and saves the immediate source.
    when (sourceType?.value1) {
        TUITrigSourceEnum.UI_TRIG_EXT_LEADING.value1,-> {
            param.trigSourceType.save(TApiTrigSourceEnum.API_TRIG_EXT.value1)
            param.trigSlopeType.save(TApiTrigInTypeEnum.API_RISING_EDGE.value1)
        }
        TUITrigSourceEnum.UI_TRIG_EXT_TRAILING.value1->   {
            param.trigSourceType.save(TApiTrigSourceEnum.API_TRIG_EXT.value1)
            param.trigSlopeType.save(TApiTrigInTypeEnum.API_FALLING_EDGE.value1)
        }
        TUITrigSourceEnum.UI_TRIG_MANUAL.value1-> {
            // Only the source is saved here; the stored slope keeps its previous value.
            param.trigSourceType.save(TApiTrigSourceEnum.API_TRIG_BUS.value1)
        }
        else -> {
            param.trigSourceType.save(TApiTrigSourceEnum.API_TRIG_IMM.value1)
        }
    }
}

/**
 * 通过底层返回的触发源的触发类型和边沿类型组合值，解析成ui上的触发源的触发类型（ParamWrapper需要是包含了这两个属性的）
 */
fun TriggerParamWrapper.setUISourceTypeByTriggerSourceTypeAndSlopeType() {
    // This reverses the save mapping: external with a falling edge gives trailing, external with
    // any other slope gives leading, bus gives manual, and anything else gives internal.
    val trigSrcValue=param.trigSourceType.value.toInt()
    when (trigSrcValue) {
        TApiTrigSourceEnum.API_TRIG_EXT.value1-> {
            val slopeValue=param.trigSlopeType.value.toInt()
            when (slopeValue) {
                TApiTrigInTypeEnum.API_FALLING_EDGE.value1-> {
                    param.trigSourceTypeAndSlopeType.setValue(TUITrigSourceEnum.UI_TRIG_EXT_TRAILING.value1)
                }
                else ->  {
                    param.trigSourceTypeAndSlopeType.setValue(TUITrigSourceEnum.UI_TRIG_EXT_LEADING.value1)
                }
            }
        }
        TApiTrigSourceEnum.API_TRIG_BUS.value1 ->  {
            param.trigSourceTypeAndSlopeType.setValue(TUITrigSourceEnum.UI_TRIG_MANUAL.value1)
        }
        else ->  {
            param.trigSourceTypeAndSlopeType.setValue(TUITrigSourceEnum.UI_TRIG_INTERNAL.value1)
        }
    }
}
