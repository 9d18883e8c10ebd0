/*
 * Wraps the TriggerParam of one channel in wrappers for the UI. The int wrappers get string-array
 * resources that list their choices, and the delay gets a local number format in seconds. The init
 * block registers the wrappers through addAllProperty. It runs after the wrapper fields are built,
 * because Kotlin runs property initialisers and init blocks in the order they are declared.
 */
package com.galbero.afg.data.trigger

import android.content.Context
import com.galbero.afg.R
import com.galbero.afg.cil.TApiTrigSourceEnum
import com.galbero.afg.cil.Unit
import com.galbero.afg.data.DoublePropertyWrapper
import com.galbero.afg.data.IntPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper
import com.galbero.afg.data.setting.isSweepOrBurstMode
import com.galbero.afg.util.NumberFormat
import com.galbero.view.format.UnitFormat

class TriggerParamWrapper(val context: Context, val param: TriggerParam) : BaseParamWrapper() {

    /**
     * 本地 Delay 的 NumberFormat。
     * */
    private val delayFormat: NumberFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        minSI = UnitFormat.SI.NANO
        setPatternRefer(-10)
        splitSymbol = ","
    }

    val trigSourceTypeAndSlopeType: IntPropertyWrapper = IntPropertyWrapper(context, param.trigSourceTypeAndSlopeType, R.array.ui_source_base_trigger_source)

    val trigSourceType: IntPropertyWrapper = IntPropertyWrapper(context, param.trigSourceType, R.array.api_fgen_source_base_burst_source)

    val trigSlopeType: IntPropertyWrapper = IntPropertyWrapper(context, param.trigSlopeType, R.array.api_fgen_source_base_burst_trigintype)

    /**
     * The wrapper reads and writes the same trigDelay property object as param.
     */
    val trigDelay: DoublePropertyWrapper = DoublePropertyWrapper(param.trigDelay, delayFormat, Unit.s)

    init {
        addAllProperty()
    }

    /**
     * 检查模式类型(modeType)，在 Sweep & Burst 模式下，如果是手动类型，需要设置 trigImmediate 为空字符串，否则（非手动类型），需要设置此属性 trigSourceType
     * 为远程命令值 API_TRIG_BUS。
     * */
    fun checkModeTypeAndChangeTriggerSourceType(modeType: Int?) {
        if (isSweepOrBurstMode(modeType)) {
            // isManualType reads the combined UI value, not trigSourceType, so the UI value must
            // already be current when this is called.
            if (isManualType()) param.trigImmediate.save("")
            else param.trigSourceType.save(TApiTrigSourceEnum.API_TRIG_BUS.value1, false, false)
        }
    }

}
