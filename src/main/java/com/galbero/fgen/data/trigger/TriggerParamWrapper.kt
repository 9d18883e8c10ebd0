/*
 * Adapts a TriggerParam for the UI. Each enum property is paired with a string-array resource that
 * holds its choices, and the delay is paired with a number format in seconds. The file's helpers
 * convert between the single UI source choice (internal, manual, external leading, external
 * trailing) and the separate source and slope properties. saveTrigger… pushes a UI choice down,
 * and setUISource… rebuilds that choice from the queried values.
 * checkModeTypeAndChangeTriggerSourceType either fires or retargets the trigger when the channel
 * is in sweep or burst mode.
 */
package com.galbero.fgen.data.trigger

import android.content.Context

import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiTrigSourceEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.data.setting.isSweepOrBurstMode
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat
import com.galbero.fgen.cil.TApiTrigInTypeEnum
import com.galbero.fgen.cil.TUITrigSourceEnum

/**
 * @param context 上下文
 * @param param 触发参数
 */
class TriggerParamWrapper(val context: Context, val param: TriggerParam) : BaseParamWrapper() {
    /**
     * The delay is shown in seconds with SI prefixes down to nano, and ',' is used as the split
     * symbol.
     */
    private val delayFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setMinSI(UnitFormat.SI.NANO)
        setPatternRefer(-10)
        setSplitSymbol(",")
    }

    val trigSourceTypeAndSlopeType = IntPropertyWrapper(
        context = context,
        property = param.trigSourceTypeAndSlopeType,
        arrayResourceId = R.array.ui_source_base_trigger_source,
    )

    val trigSourceType = IntPropertyWrapper(
        context = context,
        property = param.trigSourceType,
        arrayResourceId = R.array.api_fgen_source_burst_source,
    )

    val trigSlopeType = IntPropertyWrapper(
        context = context,
        property = param.trigSlopeType,
        arrayResourceId = R.array.api_fgen_source_burst_trigintype,
    )

    val trigDelay = DoublePropertyWrapper(
        property = param.trigDelay,
        format = delayFormat,
        unit = Unit.s,
    )

    /**
     * This runs after the property fields above, because Kotlin initializes in declaration order.
     * Moving it above them would register properties that are not yet set.
     */
    init {
        addAllProperty()
    }

    /**
     * Outside sweep or burst mode nothing happens. Otherwise a manual UI source fires "*TRG", and
     * any other source is forced to the bus source.
     */
    fun checkModeTypeAndChangeTriggerSourceType(modeType: Int?, advanceType: Int?) {
        if (!isSweepOrBurstMode(modeType, advanceType))
            return
        if (isManualType())
            param.trigImmediate.save("")
        else
            param.trigSourceType.save(input = TApiTrigSourceEnum.API_TRIG_BUS.value1)
    }
}

fun isManualType(trigSourceType: Int?): Boolean {
    // A null value gives false. The value compared is the combined UI value, not the source value
    // sent to the instrument.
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
    // Mapping: external leading saves EXT with a rising edge, and external trailing saves EXT with
    // a falling edge. Manual saves BUS and leaves the slope untouched. Null, internal or anything
    // else saves IMM.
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
    // This is the inverse of saveTriggerSourceTypeAndSlopeTypeByUISourceType. EXT with a falling
    // edge gives trailing, and EXT with any other slope gives leading. BUS gives manual, and every
    // other source gives internal. For example, saving manual writes BUS, which reads back as
    // manual.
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
