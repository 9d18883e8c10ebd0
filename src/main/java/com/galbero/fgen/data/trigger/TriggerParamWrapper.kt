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

/**
 * @param context 上下文
 * @param param 触发参数
 */
class TriggerParamWrapper(val context: Context, val param: TriggerParam) : BaseParamWrapper() {
    /**
     * The -10 pattern reference corresponds to the 1e-10 delay step set in TriggerParam.
     */
    private val delayFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        minSI = UnitFormat.SI.NANO
        patternRefer = -10
        splitSymbol = ","
    }

    val trigSourceTypeAndSlopeType = IntPropertyWrapper(
        context = context,
        property = param.trigSourceTypeAndSlopeType,
        listId = R.array.ui_source_base_trigger_source,
    )

    val trigSourceType = IntPropertyWrapper(
        context = context,
        property = param.trigSourceType,
        listId = R.array.api_fgen_source_burst_source,
    )

    val trigSlopeType = IntPropertyWrapper(
        context = context,
        property = param.trigSlopeType,
        listId = R.array.api_fgen_source_burst_trigintype,
    )

    val trigDelay = DoublePropertyWrapper(
        property = param.trigDelay,
        format = delayFormat,
        unit = Unit.s,
    )

    /**
     * init runs after the property wrappers above, because initializers execute in declaration
     * order, so addAllProperty sees them all.
     */
    init {
        addAllProperty()
    }

    /**
     * Outside sweep or burst mode nothing changes. With a manual source an immediate trigger is
     * sent; otherwise the source is set to bus with isSync = false.
     */
    fun checkModeTypeAndChangeTriggerSourceType(modeType: Int?, advanceType: Int?) {
        if (!isSweepOrBurstMode(modeType, advanceType))
            return
        if (isManualType())
            param.trigImmediate.save("")
        else
            param.trigSourceType.save(value = TApiTrigSourceEnum.API_TRIG_BUS.value1, isSync = false)
    }
}
